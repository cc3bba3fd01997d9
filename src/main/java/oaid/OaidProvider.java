package oaid;

import android.content.Context;

/** Reads the OAID from one vendor's service; null when that service has none. */
public interface OaidProvider {
    String getOaid(Context context);
}
