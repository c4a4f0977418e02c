/*
 * Casts the options to zac, so any other options type fails there with ClassCastException. It then
 * reads SignInClientImpl.zaa into a local and reaches the throw, so it never returns an
 * Api.Client.
 */
package app.signin.builder;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.internal.SignInClientImpl;
import com.google.android.gms.signin.zac;

/**
 * Client builder for {@code zac} options; building always fails with a NullPointerException.
 */
public final class InternalSignInClientBuilder extends Api.AbstractClientBuilder {

  @Override
  public final Api.Client buildClient(
      Context context,
      Looper looper,
      ClientSettings clientSettings,
      Object optionsObject,
      GoogleApiClient.ConnectionCallbacks connectionCallbacks,
      GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
    final zac options = (zac) optionsObject;
    int flag = SignInClientImpl.zaa;
    throw null;
  }
}
