package callbacks

import app.ads.listener.AdListener2

/** Listener of the vault's interstitial, which the vault shows after a move; nothing waits on it. */
class VaultCallback : AdListener2
