/*
 * Request whose createCall wraps the uid, operation and pictures given at construction into a
 * UserPhotoEditReq and sends it through UserApi updateUserPicture.
 */
package user.api.task;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.user.api.pojo.UserPictureUpdateResp;

import java.util.List;

import request.BaseRequest;

public final class UpdateUserPictureTask extends BaseRequest<UserPictureUpdateResp> {
    /**
     * Holds no state; Companion below is the only instance created here.
     */
    public static final class DefaultArgs {
        public DefaultArgs() {
            super();
        }

        public DefaultArgs(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
    public final long uid;
    public final String operation;
    public final List<String> pictures;
    public static final DefaultArgs Companion = new DefaultArgs(null);

    public UpdateUserPictureTask(long uid, String operation, List<String> pictures) {
        super();
        // operation and pictures must be non-null, or Kotlin's checks throw; uid is a primitive
        // and is not checked.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(operation, "operation");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pictures, "pictures");
        this.uid = uid;
        this.operation = operation;
        this.pictures = pictures;
    }

    @Override
    public retrofit2.Call<HttpResponse<UserPictureUpdateResp>> createCall() {
        // A new UserPhotoEditReq is built for each call, and its picture key carries this task's
        // pictures list.
        return this.getService(app.user.blacklist.UserApi.class).updateUserPicture(new UserPhotoEditReq(this.uid, this.operation, this.pictures));
    }

    public final String getOperation() {
        return this.operation;
    }

    public final List<String> getPictures() {
        return this.pictures;
    }
}
