package galridor;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorrolia.core.axis.Axis;
import com.drarirel.veltania.moment.api.IMomentApiService;
import com.drarirel.veltania.moment.api.pojo.Moment;

import java.util.List;

import cn.com.dranelix.network.respon.HttpErrorRsp;
import moment.events.MomentMediaDraft;

/**
 * Posts the moment being written through the moment service: postSuccess gets the published
 * moment, postError the error of an upload or of the post.
 */
public final class GalriDorViewModel extends ViewModel {
    public final MutableLiveData<Moment> postSuccess = new MutableLiveData<>();
    public final MutableLiveData<HttpErrorRsp> postError = new MutableLiveData<>();

    public void postMoment(String content, List<MomentMediaDraft> medias) {
        Axis.getService(IMomentApiService.class).postMoment(content, medias, null, null, (moment, error) -> {
            if (error == null) {
                postSuccess.postValue(moment);
            } else {
                postError.postValue(error);
            }
        });
    }
}
