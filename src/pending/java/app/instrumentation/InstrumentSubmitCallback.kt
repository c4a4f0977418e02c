/*
 * Completes a Graph API request for an instrumentation report: only an error-free response whose
 * JSON has success set to true passes the report's do__5 to j0_2.class__3.
 */
package app.instrumentation

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import com.google.android.gms.internal.ads.j0_2
import org.json.JSONException

class InstrumentSubmitCallback(
    private val instrumentData: InstrumentData
) :
    GraphRequest.Callback {
    /**
     * @param response 回调参数
     */
    override fun onCompleted(response: GraphResponse) {
        val instrumentData = instrumentData
        try {
            if (response.error == null) {
                val jsonObject = response.jsonObject
                // getBoolean throws JSONException when success is absent or not a boolean; the
                // catch below drops it.
                val success = jsonObject?.getBoolean("success")
                if (success == true) {
                    j0_2.class__3(instrumentData.do__5)
                }
            }
        } catch (e: JSONException) {
        }
    }

}
