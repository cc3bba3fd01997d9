package com.drarirel.veltania.recommend.service

import android.app.Activity
import androidx.annotation.Keep
import com.drarirel.veltania.home.api.IRecommendApiService
import com.drarirel.veltania.recommend.RecommendFragment
import com.drarirel.veltania.recommend.search.UserSearchActivity
import com.dorrolia.annotation.ServiceRegister

/**
 * The recommend module's service: names the recommend tab's fragment and opens the user search.
 */
@Keep
@ServiceRegister(serviceInterface = IRecommendApiService::class)
class RecommendApiService : IRecommendApiService {

    override fun recommendFragmentName(): String {
        return RecommendFragment::class.java.name
    }

    override fun toUserSearch(activity: Activity) {
        UserSearchActivity.start(activity)
    }
}
