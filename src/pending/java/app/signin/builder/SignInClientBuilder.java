/*
 * Builds a SignInClientImpl for the Play services Api framework from the context, looper, client
 * settings and the two connection callbacks. The options object must be a SignInOptions, or the
 * cast throws ClassCastException.
 */
package app.signin.builder;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.SignInOptions;
import com.google.android.gms.signin.internal.SignInClientImpl;

/**
 * Builder for SignInClient.
 */
public final class SignInClientBuilder extends Api.AbstractClientBuilder {

  @Override
  public final Api.Client buildClient(
      Context context,
      Looper looper,
      ClientSettings clientSettings,
      Object optionsObject,
      GoogleApiClient.ConnectionCallbacks connectionCallbacks,
      GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
    final SignInOptions options = (SignInOptions) optionsObject;
    // The bundle is derived from the same clientSettings passed beside it, and the fixed true is
    // the third constructor argument.
    return new SignInClientImpl(context, looper, true, clientSettings,
        SignInClientImpl.createBundleFromClientSettings(clientSettings), connectionCallbacks,
        onConnectionFailedListener);
  }
}
