/*
 * Response holder for a task list with its title and tips, read from JSON by Gson. The auto flag
 * is transient, so neither Java serialization nor Gson's default settings read or write it. It is
 * local state, set through setAuto, read through getAuto, and false until set.
 */
package com.drarirel.veltania.recommend.home.activity.protocol;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class TalroZoTaskListResp implements Serializable{
    @SerializedName("title")
    private final String title;
    @SerializedName("tips")
    private final String tips;
    @SerializedName("list")
    private final List<TalroZoTaskInfo> list;

    public transient boolean auto;

    public TalroZoTaskListResp(@NonNull String title, @NonNull String tips, @NonNull List<TalroZoTaskInfo> list) {
        this.title = title;
        this.tips = tips;
        this.list = list;
    }

    public final boolean getAuto() {
        return auto;
    }

    public final List<TalroZoTaskInfo> getList() {
        return list;
    }

    public final String getTips() {
        return tips;
    }

    public final String getTitle() {
        return title;
    }

    public final void setAuto(boolean auto) {
        this.auto = auto;
    }

}
