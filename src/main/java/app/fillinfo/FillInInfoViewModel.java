/*
 * Holds the state of a profile fill-in screen as three LiveData pairs, error, nickname and avatar,
 * each a mutable field plus a read-only view of the same object. uploadAvatar hands the image to
 * the upload helper with an AvatarUploadCallback, which writes the result back into mutableAvatar.
 * replenishUserInfo sends the filled-in profile and posts both its success and its failure through
 * the error LiveData. randomNickname loads the nickname and icon lists once into lastNickname,
 * guarded by requesting, and generateNickname and randomIcon then draw random entries from that
 * cache.
 */
package app.fillinfo;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.network.callback.DataCallback;
import app.response.CommonResponse;
import app.response.ResponseFactory;
import app.user.request2.UpdateProfileRequest;
import app.user.request2.UserInfoReplenishResp;
import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;
import com.drarirel.veltania.appbase.biz.login.protocol.RandomNicknameResp;
import com.dorrolia.baseutil.log.FMLog;
import config.DefaultAvatars;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import fileloader.FileUploadHelper;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;
import statistics.StatisticsUtil;

import java.util.List;

public final class FillInInfoViewModel extends AndroidViewModel {
    public static final Companion Companion = new Companion(null);
    /**
     * Observers must tell success from failure by the CommonResponse itself, because
     * replenishUserInfo posts an ok response here too.
     */
    public final LiveData<CommonResponse<HttpErrorRsp>> error;
    public final MutableLiveData<CommonResponse<HttpErrorRsp>> mutableError;
    public final MutableLiveData<String> mutableNickname;
    public final LiveData<String> nickname;
    public final MutableLiveData<String> mutableAvatar;
    public final LiveData<String> avatar;
    /**
     * Cached nickname and icon lists; once a non-null response is stored, every randomNickname
     * call answers at once without a new request.
     */
    public RandomNicknameResp lastNickname;
    /**
     * True only while a nickname request is in flight; it is set before sending and cleared in
     * both callbacks, so repeated calls during loading start no second request.
     */
    public boolean requesting;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public FillInInfoViewModel(Application application) {
        super(application);
        this.mutableError = new MutableLiveData<>();
        this.error = this.mutableError;
        this.mutableNickname = new MutableLiveData<>();
        this.nickname = this.mutableNickname;
        this.mutableAvatar = new MutableLiveData<>();
        this.avatar = this.mutableAvatar;
    }

    public final LiveData<CommonResponse<HttpErrorRsp>> getError() {
        return this.error;
    }

    public final void uploadAvatar(String path, int gender) {
        Intrinsics.checkNotNullParameter(path, "path");
        FMLog.INSTANCE.debug("FillInInfoViewModel", "uploadFile " + path);
        // Each upload gets its own callback carrying the gender, which picks the fallback avatar
        // if the server answers 403.
        FileUploadHelper.INSTANCE.createImageUpload(path, new AvatarUploadCallback(gender, this));
    }

    public final void replenishUserInfo(final long uid, final int gender, final int age, String username, String avatar) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        FMLog.INSTANCE.debug("FillInInfoViewModel", "userInfoReplenish gender=" + gender + ", age=" + age + ", nickname=" + username + ", avatar=" + avatar);
        // Age is sent as text, so 25 becomes "25".
        UpdateProfileRequest updateProfileRequest = new UpdateProfileRequest(uid, gender, String.valueOf(age), username, avatar);
        HttpMaster.INSTANCE.request(updateProfileRequest, new DataCallback<UserInfoReplenishResp>() {
            @Override
            public void onData(DataFrom dataFrom, UserInfoReplenishResp resp) {
                FMLog.INSTANCE.debug("FillInInfoViewModel", "userInfoReplenish onSuccess " + (resp != null ? Long.valueOf(resp.getUid()) : null));
                // Success is posted to mutableError as an ok response with no payload; the
                // response body is only logged.
                mutableError.setValue(ResponseFactory.INSTANCE.okResponse(null));
            }

            @Override
            public void onFail(DataFrom dataFrom, HttpErrorRsp err) {
                FMLog.INSTANCE.info("FillInInfoViewModel", "userInfoReplenish onFail code=" + err);
                mutableError.setValue(ResponseFactory.INSTANCE.failResponse(err));
                // The statistics label is the error code as text, or "null" when no error object
                // arrived.
                StatisticsUtil.instance.onEventWithLabel("UserInfoReplenishFail", String.valueOf(err != null ? Integer.valueOf(err.code) : null));
            }
        });
    }

    /**
     * Posts the generated nickname to mutableNickname and also returns it, so callers may use
     * either. The chosen gender's name and adjective lists must be non-empty, because Kotlin's
     * random throws on an empty collection.
     */
    public final String generateNickname(boolean female, RandomNicknameResp nicknameResp) {
        if (nicknameResp == null) {
            this.mutableNickname.setValue(null);
            return null;
        }
        String result;
        // a random name prefixed with a random adjective
        if (female) {
            List<String> girl = nicknameResp.getGirl();
            Random.Default random = Random.Default;
            String name = CollectionsKt.random(girl, random);
            // There is no separator: adjective "Happy" and name "Cat" give "HappyCat".
            result = CollectionsKt.random(nicknameResp.getGirlAdj(), random) + name;
        } else {
            List<String> boy = nicknameResp.getBoy();
            Random.Default random = Random.Default;
            String name = CollectionsKt.random(boy, random);
            result = CollectionsKt.random(nicknameResp.getBoyAdj(), random) + name;
        }
        this.mutableNickname.setValue(result);
        return result;
    }

    public final LiveData<String> getNickname() {
        return this.nickname;
    }

    /**
     * Returns null while the nickname lists are still loading; unless preloadOnly is set,
     * a nickname is posted once they arrive.
     */
    public final String randomNickname(final boolean preloadOnly, final boolean female) {
        FMLog.INSTANCE.debug("FillInInfoViewModel", "randomNickname " + this.requesting + ", " + this.lastNickname);
        // There are three paths: cached lists give an immediate nickname, a request already in
        // flight gives null, and otherwise a new request starts and null is returned.
        final RandomNicknameResp lastNickname = this.lastNickname;
        if (lastNickname != null) {
            return this.generateNickname(female, lastNickname);
        }
        if (this.requesting) {
            return null;
        }
        final RandomNicknameRequest randomNicknameRequest = new RandomNicknameRequest();
        // Set before sending, so a call that arrives before the answer takes the in-flight branch
        // above.
        this.requesting = true;
        HttpMaster.INSTANCE.request(randomNicknameRequest, new DataCallback<RandomNicknameResp>() {
            @Override
            public void onData(DataFrom dataFrom, RandomNicknameResp resp) {
                FMLog.INSTANCE.debug("FillInInfoViewModel", "randomNickname onSuccess " + resp);
                // A null resp is cached as well, which leaves the cache empty, so the next call
                // sends a new request.
                requesting = false;
                FillInInfoViewModel.this.lastNickname = resp;
                // With preloadOnly the lists are only cached; a later randomNickname call turns
                // them into a nickname.
                if (!preloadOnly) {
                    generateNickname(female, resp);
                }
            }

            @Override
            public void onFail(DataFrom dataFrom, HttpErrorRsp err) {
                FMLog.INSTANCE.debug("FillInInfoViewModel", "randomNickname onFail code=" + (err != null ? Integer.valueOf(err.code) : null) + ", msg=" + (err != null ? err.message : null));
                // A failure posts null even for a preload, and the cache stays empty, so the next
                // call retries.
                mutableNickname.setValue(null);
                requesting = false;
            }
        });
        return null;
    }

    /**
     * Returns a random icon for the gender without posting it. It falls back to the gender's
     * default avatar when nothing is cached, when the list is null or empty, or when the picked
     * entry is null.
     */
    public final String randomIcon(boolean female) {
        final RandomNicknameResp lastNickname = this.lastNickname;
        if (lastNickname != null) {
            if (female) {
                List<String> girlIcon = lastNickname.getGirlIcon();
                if (girlIcon == null || girlIcon.isEmpty()) {
                    return DefaultAvatars.INSTANCE.getDefaultFemaleAvatar();
                }
                String icon = CollectionsKt.random(girlIcon, Random.Default);
                return icon != null ? icon : DefaultAvatars.INSTANCE.getDefaultFemaleAvatar();
            }
            List<String> boyIcon = lastNickname.getBoyIcon();
            if (boyIcon != null && !boyIcon.isEmpty()) {
                String icon = CollectionsKt.random(boyIcon, Random.Default);
                if (icon != null) {
                    return icon;
                }
            }
            return DefaultAvatars.INSTANCE.getDefaultMaleAvatar();
        }
        if (female) {
            return DefaultAvatars.INSTANCE.getDefaultFemaleAvatar();
        }
        return DefaultAvatars.INSTANCE.getDefaultMaleAvatar();
    }

    public final LiveData<String> getAvatar() {
        return this.avatar;
    }
}
