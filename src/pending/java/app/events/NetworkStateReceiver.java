/*
 * Receives broadcasts and routes them by kind to the stored target. Kind 1 calls for__4(3) on a
 * zzbby target, and kind 0 passes the intent to zzaf.zzh. Every other kind, including 2 set by the
 * zzed constructor, reads the active network and maps its type and subtype to an integer code. It
 * then reports that code to the zzed target through zzed.do__5. When zzen.zza is at least 31 and
 * the code is 5, it instead registers a callback built from the target with the telephony service.
 */
package app.events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.google.android.gms.iid.zzaf;
import com.google.android.gms.internal.ads.de;
import com.google.android.gms.internal.ads.zzbby;
import com.google.android.gms.internal.ads.zzed;
import com.google.android.gms.internal.ads.zzen;

import java.util.Objects;

public final class NetworkStateReceiver
extends BroadcastReceiver {
    /**
     * Chooses the onReceive branch; the type the target must have depends on it.
     */
    public final int kind;
    public final Object target;

    /**
     * Kind 2 lands in the default branch, which casts the target to zzed.
     */
    public NetworkStateReceiver(zzed observer) {
        super();
        this.kind = 2;
        this.target = observer;
    }

    public NetworkStateReceiver(Object object, int kind) {
        super();
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            default: {
                ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
                // Stays 0 when the connectivity service is missing or a SecurityException occurs.
                int networkType = 0;
                if (connectivityManager != null) {
                    try {
                        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                        if (networkInfo != null && networkInfo.isConnected()) {
                            // Mapping by connection type: 1 gives 2, 6 gives 5, 9 gives 7, and
                            // unlisted types give 8. Types 0, 4 and 5 defer to the subtype.
                            switch (networkInfo.getType()) {
                                default: {
                                    networkType = 8;
                                    break;
                                }
                                case 9: {
                                    networkType = 7;
                                    break;
                                }
                                case 6: {
                                    networkType = 5;
                                    break;
                                }
                                case 0: 
                                case 4: 
                                case 5: {
                                    // Mobile connections are classified by their subtype
                                    switch (networkInfo.getSubtype()) {
                                        // Subtypes 1 and 2 give 3, 13 gives 5 and 18 gives 2. The
                                        // listed group from 3 to 17 gives 4, and unlisted subtypes
                                        // give 6.
                                        case 1: 
                                        case 2: {
                                            networkType = 3;
                                            break;
                                        }
                                        case 3: 
                                        case 4: 
                                        case 5: 
                                        case 6: 
                                        case 7: 
                                        case 8: 
                                        case 9: 
                                        case 10: 
                                        case 11: 
                                        case 12: 
                                        case 14: 
                                        case 15: 
                                        case 17: {
                                            networkType = 4;
                                            break;
                                        }
                                        case 13: {
                                            networkType = 5;
                                            break;
                                        }
                                        case 18: {
                                            networkType = 2;
                                            break;
                                        }
                                        case 20: {
                                            // Subtype 20 gives 9 only when zzen.zza is at least
                                            // 29, and 0 otherwise.
                                            networkType = zzen.zza >= 29 ? 9 : 0;
                                            break;
                                        }
                                        default: {
                                            networkType = 6;
                                            break;
                                        }
                                    }
                                    break;
                                }
                                case 1: {
                                    networkType = 2;
                                    break;
                                }
                            }
                        } else {
                            // No active network, or one that is not connected, is reported as 1.
                            networkType = 1;
                        }
                    }
                    catch (SecurityException e) {
                        networkType = 0;
                    }
                }
                // Code 5 can come from type 6 or from subtype 13; only that code takes the
                // telephony path.
                if (zzen.zza >= 31 && networkType == 5) {
                    zzed observer = (zzed)this.target;
                    TelephonyManager telephonyManager;
                    try {
                        telephonyManager = (TelephonyManager)context.getSystemService("phone");
                    }
                    catch (RuntimeException e) {
                        // If the telephony service lookup throws, plain code 5 is reported and the
                        // method ends.
                        zzed.do__5(observer, 5);
                        return;
                    }
                    // A null manager throws here, outside both catch blocks.
                    Objects.requireNonNull(telephonyManager);
                    try {
                        de callback = new de(observer);
                        // The callback is registered and then unregistered at once. When neither
                        // call throws, this method makes no do__5 call on this path.
                        telephonyManager.registerTelephonyCallback(context.getMainExecutor(), callback);
                        telephonyManager.unregisterTelephonyCallback(callback);
                        return;
                    }
                    catch (RuntimeException e) {
                        // If registering or unregistering throws, code 5 is reported instead.
                        zzed.do__5(observer, 5);
                    }
                    return;
                }
                zzed.do__5((zzed)this.target, networkType);
                return;
            }
            case 1: {
                ((zzbby)this.target).for__4(3);
                return;
            }
            // Kind 0 falls out of the switch to the zzh call. No other kind reaches it, since
            // their branches return.
            case 0: 
        }
        ((zzaf)this.target).zzh(intent);
    }
}
