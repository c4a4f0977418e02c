/*
 * Serves two unrelated roles in one class. As a zzdor builder, it is created with a kb root, takes
 * its parts through chained setters zza to zzf, and zzh assembles them into an eb. The other two
 * constructors use the same seven fields as a view holder. bind looks up six children of an info
 * layout by id and builds such a holder, or throws if one is missing.
 */
package app.layout.binding;

import util.ViewFinder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.eb;
import com.google.android.gms.internal.ads.kb;
import com.google.android.gms.internal.ads.zzcyi;
import com.google.android.gms.internal.ads.zzdbw;
import com.google.android.gms.internal.ads.zzddh;
import com.google.android.gms.internal.ads.zzddv;
import com.google.android.gms.internal.ads.zzddz;
import com.google.android.gms.internal.ads.zzdka;
import com.google.android.gms.internal.ads.zzdon;
import com.google.android.gms.internal.ads.zzdor;
import com.google.android.gms.internal.ads.zzdos;
import com.google.android.gms.internal.ads.zzdzu;
import com.google.android.gms.internal.ads.zzffh;
import com.google.android.gms.internal.ads.zzfgg;
import com.google.android.gms.internal.ads.zzfkk;
import com.google.android.gms.internal.ads.zzhex;

public final class ScreenBuilder implements zzdor {
    public final Object root;
    /**
     * The six mutable fields are builder slots or views, depending on the constructor used. Each
     * setter writes exactly one slot.
     */
    public Object secondView;
    public Object firstView;
    public Object fifthView;
    public Object thirdView;
    public Object fourthView;
    public Object sixthView;

    /**
     * Every setter stores its argument and returns this, so calls can chain, for example
     * zze(a).zzf(b).zzd(c).zzc(d).zzh(). A repeated call replaces the earlier value.
     */
    @Override
    public final zzddv zza(zzffh mandatoryInstance) {
        this.secondView = mandatoryInstance;
        return this;
    }

    /**
     * firstView takes the zzfgg value and secondView takes the zzffh value. zzh does not pass
     * these two slots to zzhex.zzc.
     */
    @Override
    public final zzddv zzb(zzfgg instance) {
        this.firstView = instance;
        return this;
    }

    @Override
    public final zzdor zzc(zzcyi mandatoryInstance) {
        this.sixthView = mandatoryInstance;
        return this;
    }

    @Override
    public final zzdor zzd(zzdon mandatoryInstance) {
        this.fifthView = mandatoryInstance;
        return this;
    }

    @Override
    public final zzdor zze(zzdka mandatoryInstance) {
        this.thirdView = mandatoryInstance;
        return this;
    }

    @Override
    public final zzdor zzf(zzddz mandatoryInstance) {
        this.fourthView = mandatoryInstance;
        return this;
    }

    /** Creates an instance of {@link eb}. */
    @Override
    public final zzdos zzh() {
        // Only the four slots set by zze, zzf, zzd and zzc go through zzhex.zzc with their
        // expected class before construction. The zzfgg and zzffh slots go into eb unchecked.
        zzhex.zzc((zzdka) this.thirdView, zzdka.class);
        zzhex.zzc((zzddz) this.fourthView, zzddz.class);
        zzhex.zzc((zzdon) this.fifthView, zzdon.class);
        zzhex.zzc((zzcyi) this.sixthView, zzcyi.class);

        // Each call creates fresh zzdbw, zzfkk, zzddh and zzdzu objects. Building twice therefore
        // shares the stored parts but not these four.
        return new eb(
            (kb) this.root,
            (zzcyi) this.sixthView,
            (zzdon) this.fifthView,
            new zzdbw(),
            new zzfkk(),
            new zzddh(),
            new zzdzu(),
            (zzdka) this.thirdView,
            (zzddz) this.fourthView,
            (zzfgg) this.firstView,
            (zzffh) this.secondView);
    }

    /**
     * Only root is set. Every other slot stays null until its setter runs.
     */
    public ScreenBuilder(kb root) {
        super();
        this.root = root;
    }

    /**
     * messageTextView goes to secondView and primaryButton goes to firstView, the reverse of their
     * argument order.
     */
    public ScreenBuilder(ConstraintLayout rootView, TextView messageTextView, AppCompatButton primaryButton, TextView position,
                         TextView title, RecyclerView infoList, TextView helpText) {
        super();

        this.root = rootView;

        this.secondView = messageTextView;
        this.firstView = primaryButton;
        this.thirdView = position;
        this.fourthView = title;
        this.fifthView = infoList;
        this.sixthView = helpText;
    }

    /**
     * Each view is stored in argument order after the root. topSeparator is not kept in any field.
     */
    public ScreenBuilder(RelativeLayout expanderRow, View valueContainer, View flag, View clearBtn, Object headerText,
                         View separator, ViewGroup filterSaved, int topSeparator) {
        super();

        this.root = expanderRow;
        this.firstView = valueContainer;
        this.secondView = flag;
        this.thirdView = clearBtn;
        this.fourthView = headerText;
        this.fifthView = separator;
        this.sixthView = filterSaved;
    }

    /**
     * Looks up six children in a fixed order and stops at the first one missing. For example, if
     * the message3 view is absent, the list and message12 lookups are skipped.
     */
    public static ScreenBuilder bind(View root) {
        int id;
        // id is updated before each lookup, even where the lookup uses the constant directly, so
        // the error always names the view that failed.
        id = R.id.info_head;
        TextView messageTextView = (TextView) ViewFinder.findChildView(R.id.info_head, root);

        if (messageTextView != null) {
            id = R.id.close_primary;
            AppCompatButton primaryButton = (AppCompatButton) ViewFinder.findChildView(R.id.close_primary, root);

            if (primaryButton != null) {
                id = R.id.message2;
                TextView position = (TextView) ViewFinder.findChildView(R.id.message2, root);

                if (position != null) {
                    id = R.id.message3;
                    TextView title = (TextView) ViewFinder.findChildView(R.id.message3, root);

                    if (title != null) {
                        id = R.id.list;
                        RecyclerView infoList = (RecyclerView) ViewFinder.findChildView(id, root);

                        if (infoList != null) {
                            id = R.id.message12;
                            TextView helpText = (TextView) ViewFinder.findChildView(id, root);

                            if (helpText != null) {
                                // root is cast to ConstraintLayout. A root of another type throws
                                // ClassCastException here, after all six lookups have succeeded.
                                return new ScreenBuilder(
                                    (ConstraintLayout) root, messageTextView, primaryButton, position, title, infoList, helpText);
                            }
                        }
                    }
                }
            }
        }

        // The message joins the result of for__2.new__4 on two empty byte arrays with the resource
        // name of the missing id, and the method never returns null.
        throw new NullPointerException(com.google.gson.internal.for__2.new__4(new byte[]{}, new byte[]{}).concat(root.getResources().getResourceName(id)));
    }
}
