/*
 * Stores nine views (a ConstraintLayout root, six TextViews, a ProgressBar and a LinearLayout) in
 * final fields declared as Object, so any reader must cast a field back to its view type before
 * using it as a view.
 */
package app.layout.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SignalProvider {
  public final Object adConfig;

  public final Object selfReference;

  public final Object contextProvider;

  public final Object requestProvider;

  public final Object stringProvider;

  public final Object serviceProvider;

  public final Object listenerProvider;

  public final Object loaderProvider;

  public final Object signalProvider;

  /**
   * Parameters map to fields by position, not by name, e.g. statusText lands in selfReference, the
   * ProgressBar symbolFrame in loaderProvider and the LinearLayout statusIcon in signalProvider.
   */
  public SignalProvider(ConstraintLayout rootView, TextView statusText, TextView phaseToolbar,
      TextView slotInfoContainer, TextView actionsContainer, TextView closeFab,
      TextView symbolOutline, ProgressBar symbolFrame, LinearLayout statusIcon) {
    this.adConfig = rootView;
    this.selfReference = statusText;
    this.contextProvider = phaseToolbar;
    this.requestProvider = slotInfoContainer;
    this.stringProvider = actionsContainer;
    this.serviceProvider = closeFab;
    this.listenerProvider = symbolOutline;
    this.loaderProvider = symbolFrame;
    this.signalProvider = statusIcon;
  }
}
