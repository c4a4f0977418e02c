/*
 * Tracks which items have a period entry for the current timeline. findMatchingItem picks the item
 * that matches the player's current index, using isSameItem for the comparison. updateQueue
 * rebuilds periodByItem from the playing, previous and next items, or from every queued item when
 * the queue is not empty. addItemIfValid pairs each item with either the current timeline or its
 * previously stored entry. These instance methods need the constructor taking zzck, because the
 * view constructor stores views in the same untyped fields.
 */
package app.layout.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.internal.ads.zzcg;
import com.google.android.gms.internal.ads.zzck;
import com.google.android.gms.internal.ads.zzcn;
import com.google.android.gms.internal.ads.zzen;
import com.google.android.gms.internal.ads.zzfxz;
import com.google.android.gms.internal.ads.zzgau;
import com.google.android.gms.internal.ads.zzgaw;
import com.google.android.gms.internal.ads.zzgax;
import com.google.android.gms.internal.ads.zzsh;

public final class PlaybackPeriodTracker {
    public Object periodByItem;
    public Object previousItem;
    public Object queue;
    public final Object timeline;
    public Object playingItem;
    public Object nextItem;


    public PlaybackPeriodTracker(LinearLayout rootLayout, ImageView iconView, TextView titleView, ProgressBar progressBar, TextView messageView, TextView detailView) {
        this.timeline = rootLayout;
        this.queue = iconView;
        this.periodByItem = titleView;
        this.previousItem = progressBar;
        this.nextItem = messageView;
        this.playingItem = detailView;
    }

    public PlaybackPeriodTracker(zzck period) {
        this.timeline = period;
        this.queue = zzgau.zzo();
        this.periodByItem = zzgax.zzd();
    }

    public static zzsh findMatchingItem(zzcg player, zzgau items, zzsh fallbackItem, zzck period) {
        zzcn current = player.zzn();
        int index = player.zzg();
        // An empty timeline gives a null uid, and by the equals contract no item's zza equals
        // null, so no item can match in that case.
        Object uid = current.zzo() ? null : current.zzf(index);
        // groupIndex stays -1 when zzs() is true or the timeline is empty. isSameItem only reads
        // it when matchIndices, which is zzs(), is false.
        int groupIndex = (player.zzs() || current.zzo()) ? -1 : current.zzd(index, period, false).zzc(zzen.zzv(player.zzl()));
        for (int i = 0; i < items.size(); i++) {
            zzsh item = (zzsh) items.get(i);
            if (isSameItem(item, uid, player.zzs(), player.zzd(), player.zze(), groupIndex)) {
                return item;
            }
        }
        // The fallback is tried only when the list is empty; a non-empty list with no match
        // returns null even if the fallback would match.
        if (items.isEmpty() && fallbackItem != null && isSameItem(fallbackItem, uid, player.zzs(), player.zzd(), player.zze(), groupIndex)) {
            return fallbackItem;
        }
        return null;
    }

    public static boolean isSameItem(zzsh item, Object uid, boolean matchIndices, int primaryIndex, int secondaryIndex, int groupIndex) {
        // For example, with matchIndices false and groupIndex -1, an item with an equal zza, zzb
        // of -1 and zze of -1 matches, while one with zzb of 0 does not.
        if (!item.zza.equals(uid)) {
            return false;
        }
        if (matchIndices) {
            return item.zzb == primaryIndex && item.zzc == secondaryIndex;
        }
        return item.zzb == -1 && item.zze == groupIndex;
    }

    public final void addItemIfValid(zzgaw builder, zzsh item, zzcn current) {
        if (item == null) {
            return;
        }
        if (current.zza(item.zza) != -1) {
            builder.zza(item, current);
            return;
        }
        // Fall back to the previously known period for this item.
        zzcn stored = (zzcn) ((zzgax) this.periodByItem).get(item);
        if (stored != null) {
            builder.zza(item, stored);
        }
    }

    public final void updateQueue(zzcn current) {
        zzgaw builder = new zzgaw();
        // With an empty queue, three items at most are considered. The zzfxz.zza checks keep
        // previous and next from being added again when they match the playing or previous item.
        if (((zzgau) this.queue).isEmpty()) {
            addItemIfValid(builder, (zzsh) this.playingItem, current);
            if (!zzfxz.zza((zzsh) this.previousItem, (zzsh) this.playingItem)) {
                addItemIfValid(builder, (zzsh) this.previousItem, current);
            }
            if (!zzfxz.zza((zzsh) this.nextItem, (zzsh) this.playingItem) && !zzfxz.zza((zzsh) this.nextItem, (zzsh) this.previousItem)) {
                addItemIfValid(builder, (zzsh) this.nextItem, current);
            }
        } else {
            for (int i = 0; i < ((zzgau) this.queue).size(); i++) {
                addItemIfValid(builder, (zzsh) ((zzgau) this.queue).get(i), current);
            }
            // Even with a non-empty queue, nextItem gets an entry when the queue itself lacks it.
            if (!((zzgau) this.queue).contains((zzsh) this.nextItem)) {
                addItemIfValid(builder, (zzsh) this.nextItem, current);
            }
        }
        // Assigned only after all additions, because addItemIfValid reads the old periodByItem as
        // its fallback while the new map is being built.
        this.periodByItem = builder.zzc();
    }
}
