package messagehome2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.appbase.biz.user.pojo.UserConfigInfo;
import com.drarirel.veltania.message.R;
import com.drarirel.veltania.mix.api.IMixApiService;
import com.dorrolia.core.axis.Axis;

import app.device.MenuItemData;
import app.keyboard.ResourceUtils;
import app.message.api.MessageTabInfo;
import app.response.CommonResponse2;
import app.response.CommonResponse3;
import app.response.ResponseFactory;
import app.response.ResultCallback2WithError;
import app.userconfig.UserConfigModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.List;

public final class MessageHomeViewModel extends AndroidViewModel {

    public static final Companion Companion = new Companion();
    public final MutableLiveData<CommonResponse3<List<MenuItemData>, Boolean, HttpErrorRsp>> configsResult =
            new MutableLiveData<>();
    public final LiveData<CommonResponse3<List<MenuItemData>, Boolean, HttpErrorRsp>> configs =
            configsResult;
    public final MutableLiveData<CommonResponse2<Boolean, HttpErrorRsp>> strangerResult = new MutableLiveData<>();
    public final LiveData<CommonResponse2<Boolean, HttpErrorRsp>> strangerSwitchResult =
            strangerResult;
    public final MutableLiveData<Integer> homeIconResult = new MutableLiveData<>();
    public final LiveData<Integer> homeIconRes = homeIconResult;
    public final MutableLiveData<Integer> messageBadgeResult = new MutableLiveData<>();
    public final LiveData<Integer> messageBadge = messageBadgeResult;

    public MessageHomeViewModel(Application application) {
        super(application);
    }

    public final LiveData<Integer> getHomeIconRes() {
        return homeIconRes;
    }

    public final LiveData<CommonResponse2<Boolean, HttpErrorRsp>> getStrangerSwitchResult() {
        return strangerSwitchResult;
    }

    public final void loadUserConfigs(boolean isNotify) {
        UserConfigModel.instance.loadConfigs(true,
                new ResultCallback2WithError() {
                    @Override
                    public void onResult(Object complete, Object configs, HttpErrorRsp error) {
                        handleConfigs((Boolean) complete, (List<UserConfigInfo>) configs, error);
                    }

                    public void handleConfigs(boolean complete,
                                              List<UserConfigInfo> configs,
                                              HttpErrorRsp error) {
                        if (!complete) {
                            return;
                        }

                        List<MenuItemData> list = new ArrayList<>();

                        if (configs != null) {
                            for (UserConfigInfo config : configs) {
                                int isOpen = config.on() ? 1 : 0;
                                switch (config.getKey()) {
                                    case "ACCEPT_VIDEO_MATCH":
                                    case "CALL_INVITE":
                                    case "DISCOUNT_CALL_DIALOG":
                                    case "STRANGER_MESSAGE":
                                    case "SYS_GREET":
                                        list.add(new MenuItemData(config.getKey(),
                                                config.getConfigName(), isOpen));
                                        break;

                                    default:
                                        break;
                                }
                            }
                        }

                        if (list.isEmpty()) {
                            MessageHomeViewModel.this.configsResult.setValue(ResponseFactory.INSTANCE.<List<MenuItemData>, Boolean, HttpErrorRsp>failResponse3(null, isNotify, error));
                        } else {
                            loadHomeIcon();
                            MessageHomeViewModel.this.configsResult.setValue(ResponseFactory.INSTANCE.okResponse3(list, isNotify, null));
                        }
                    }
                }
        );
    }

    public final List<MessageTabInfo> createTabList() {
        String contactTitle = ResourceUtils.getString(R.string.message_tab_contact);
        String callHistoryTitle = ResourceUtils.getString(R.string.message_tab_call_history);
        String intimacyTitle = ResourceUtils.getString(R.string.message_tab_intimacy);
        return kotlin.collections.CollectionsKt.listOf(new MessageTabInfo[]{new MessageTabInfo(0, contactTitle),
                new MessageTabInfo(1, callHistoryTitle), new MessageTabInfo(2, intimacyTitle)});
    }

    public final LiveData<CommonResponse3<List<MenuItemData>, Boolean, HttpErrorRsp>> getConfigs() {
        return configs;
    }

    public final void updateConfigSwitch(String key, boolean on) {
        UserConfigModel.instance.setUserConfigFlag(key, on,
                new Function3() {
                    public void handleResult(boolean success, boolean on, HttpErrorRsp error) {
                        strangerResult.setValue(success ? ResponseFactory.INSTANCE.okResponse2(true, null)
                                : ResponseFactory.INSTANCE.failResponse2(false, error));
                    }

                    @Override
                    public Object invoke(Object success, Object on, Object error) {
                        handleResult((boolean) success, (boolean) on, (HttpErrorRsp) error);
                        return kotlin.Unit.INSTANCE;
                    }
                }
        );
    }

    public final void loadHomeIcon() {
        UserConfigModel.instance.loadConfigs(false,
                new ResultCallback2WithError() {
                    @Override
                    public void onResult(Object complete, Object configs, HttpErrorRsp error) {
                        handleHomeIcon((Boolean) complete, (List<UserConfigInfo>) configs, error);
                    }

                    public void handleHomeIcon(boolean complete,
                                               List<UserConfigInfo> configs,
                                               HttpErrorRsp error) {
                        int icon = R.drawable.message_home_icon_setting;
                        if (configs != null) {
                            for (UserConfigInfo config : configs) {
                                switch (config.getKey()) {
                                    case "ACCEPT_VIDEO_MATCH":
                                    case "CALL_INVITE":
                                    case "DISCOUNT_CALL_DIALOG":
                                    case "STRANGER_MESSAGE":
                                    case "SYS_GREET":
                                        if (!config.on()) {
                                            icon = R.drawable.message_home_icon_setting_highlight;
                                        }
                                        break;

                                    default:
                                        break;
                                }
                            }
                        }

                        homeIconResult.setValue(icon);
                    }
                }
        );
    }

    public final void refreshUnreadCount() {
        Function1 callback = new Function1() {

            public void onMessageBadge(int count) {
                messageBadgeResult.setValue(count);
            }

            @Override
            public Object invoke(Object count) {
                onMessageBadge(((Number) count).intValue());
                return kotlin.Unit.INSTANCE;
            }
        };
        IMixApiService service = Axis.Companion.getService(IMixApiService.class);
        if (service != null) {
            // mask 2: the second argument takes its default value
            IMixApiService.DefaultImpls.getRedNum(service, 2, 0L, callback, 2, null);
        }
    }

    public final LiveData<Integer> getMessageBadge() {
        return messageBadge;
    }

    public static final class Companion {

        public Companion() {
        }

    }

}
