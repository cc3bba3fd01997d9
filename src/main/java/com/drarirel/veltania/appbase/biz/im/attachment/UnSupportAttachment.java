/*
 * Represents a custom attachment with code 1000 whose only stored data is a catalog string, packed
 * into JSON and parsed back under the "catalog" key.
 */
package com.drarirel.veltania.appbase.biz.im.attachment;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class UnSupportAttachment extends BaseCustomAttachment {
    private final String KEY_CATALOG;
    private final String KEY_CHART_LET;
    private String catalog;

    public UnSupportAttachment() {
        super(1000, 1000);
        this.KEY_CATALOG = "catalog";
        this.KEY_CHART_LET = "chartlet";
    }

    public UnSupportAttachment(String catalog, String chartlet) {
        this();
        this.catalog = catalog;
    }

    public final String getCatalog() {
        return this.catalog;
    }

    @Override
    public JSONObject packData() {
        JSONObject json = new JSONObject();
        try {
            json.put(this.KEY_CATALOG, this.catalog);
        } catch (Exception ignored) {
        }
        return json;
    }

    @Override
    public void parseData(JSONObject data) {
        Intrinsics.checkNotNullParameter(data, "data");
        super.parseData(data);
        try {
            // getString throws when the key is absent, and the exception is swallowed, so catalog
            // keeps its previous value, which is null for a new instance.
            this.catalog = data.getString(this.KEY_CATALOG);
        } catch (Exception ignored) {
        }
    }
}
