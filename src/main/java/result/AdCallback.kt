package result

import app.ads.listener.AdListener2
import app.norroria.cleaner.ui.base.BaseOnCleanDoneActivity

/** Listener of the result page's banner: the page shows the banner itself once it is loaded. */
class AdCallback(val activity: BaseOnCleanDoneActivity) : AdListener2
