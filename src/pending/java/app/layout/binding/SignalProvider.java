package app.layout.binding;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.internal.ads.kb;
import com.google.android.gms.internal.ads.zzesc;
import com.google.android.gms.internal.ads.zzesj;
import com.google.android.gms.internal.ads.zzesk;
import com.google.android.gms.internal.ads.zzfgp;
import com.google.android.gms.internal.ads.zzfgr;
import com.google.android.gms.internal.ads.zzfhp;
import com.google.android.gms.internal.ads.zzfji;
import com.google.android.gms.internal.ads.zzheo;
import com.google.android.gms.internal.ads.zzheq;
import com.google.android.gms.internal.ads.zzhfc;

public final class SignalProvider implements zzfgr {
  public final Object adConfig;

  public final Object selfReference;

  public final Object contextProvider;

  public final Object requestProvider;

  public final Object stringProvider;

  public final Object serviceProvider;

  public final Object listenerProvider;

  public final Object loaderProvider;

  public final Object signalProvider;

  public SignalProvider(kb adConfig, Context context, String requestUrl, zzq request) {
    this.selfReference = this;
    this.adConfig = adConfig;
    this.contextProvider = zzheq.zza(context);
    this.requestProvider = zzheq.zza(request);
    this.stringProvider = zzheq.zza(requestUrl);
    this.serviceProvider = zzheo.zzc(new zzesc(adConfig.class__3));
    this.listenerProvider = zzheo.zzc(new zzfhp(adConfig.G));
    this.loaderProvider = zzheo.zzc(new zzfgp((zzhfc) this.contextProvider, adConfig.const__3, adConfig.instanceof__3, (zzhfc) this.serviceProvider, (zzhfc) this.listenerProvider, zzfji.zza()));
    this.signalProvider = zzheo.zzc(new zzesk((zzhfc) this.contextProvider, (zzhfc) this.requestProvider, (zzhfc) this.stringProvider, (zzhfc) this.loaderProvider, (zzhfc) this.serviceProvider, (zzhfc) this.listenerProvider, adConfig.goto__3));
  }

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

  @Override
  public final zzesj zza() {
    return (zzesj) ((zzhfc) this.signalProvider).zzb();
  }
}
