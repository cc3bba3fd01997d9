/*
 * Maps call-screen button clicks to fixed analytics event names and records them through
 * StatisticsUtil.INSTANCE.onEvent. Every method is static and keeps no state. Each one branches on
 * role (0 picks the "Create" event names, other values usually the "Join" names), on callMediaType
 * (1 usually picks the audio names) and on the button state, and records at most one event.
 * getRechargeType and trackRechargeClick share one numbering of recharge sources from 1 to 4, with
 * 0 for any combination they do not cover.
 */
package call.event;

import statistics.StatisticsUtil;

public final class CallButtonTracker {
    public static final CallButtonTracker instance = new CallButtonTracker();

    private CallButtonTracker() {
    }

    /**
     * Role 0 records the "VideoCallCreate" open or close event and returns. Every other role falls
     * through to the "VideoJoin" pair, with isOn choosing open over close.
     */
    public static void trackVideoMikeClick(int role, boolean isOn) {
        if (role == 0) {
            if (isOn) {
                StatisticsUtil.INSTANCE.onEvent("VideoCallCreateOpenMikeBtnClick");
                return;
            } else {
                StatisticsUtil.INSTANCE.onEvent("VideoCallCreateCloseMikeBtnClick");
                return;
            }
        }
        if (isOn) {
            StatisticsUtil.INSTANCE.onEvent("VideoJoinOpenMikeBtnClick");
        } else {
            StatisticsUtil.INSTANCE.onEvent("VideoJoinCloseMikeBtnClick");
        }
    }

    /**
     * Arguments come as (isOn, role), the reverse of trackVideoMikeClick. A false isOn records an
     * "Open" event and a true isOn a "Close" event. For example, isOn false with role 2 records
     * AudioJoinOpenMikeBtnClick.
     */
    public static void trackMikeClick(boolean isOn, int role) {
        if (!isOn) {
            if (role == 0) {
                StatisticsUtil.INSTANCE.onEvent("AudioCallCreateOpenMikeBtnClick");
                return;
            } else {
                StatisticsUtil.INSTANCE.onEvent("AudioJoinOpenMikeBtnClick");
                return;
            }
        }
        if (role == 0) {
            StatisticsUtil.INSTANCE.onEvent("AudioCallCreateCloseMikeBtnClick");
        } else {
            StatisticsUtil.INSTANCE.onEvent("AudioJoinCloseMikeBtnClick");
        }
    }

    /**
     * A cameraFacing of 0 records the back-camera event and any other value the front-camera one.
     * Role 0 picks the "VideoCallCreate" names.
     */
    public static void trackCameraSwitchClick(int role, int cameraFacing) {
        if (role == 0) {
            if (cameraFacing == 0) {
                StatisticsUtil.INSTANCE.onEvent("VideoCallCreateBackCameraBtnClick");
                return;
            } else {
                StatisticsUtil.INSTANCE.onEvent("VideoCallCreateFrontCameraBtnClick");
                return;
            }
        }
        if (cameraFacing == 0) {
            StatisticsUtil.INSTANCE.onEvent("VideoJoinBackCameraBtnClick");
        } else {
            StatisticsUtil.INSTANCE.onEvent("VideoJoinFrontCameraBtnClick");
        }
    }

    /**
     * Only role 0 records anything. callMediaType 1 picks the audio event and any other value the
     * video event.
     */
    public static void trackConnectingCancel(int role, int callMediaType) {
        if (role == 0) {
            if (callMediaType == 1) {
                StatisticsUtil.INSTANCE.onEvent("AudioCallConnectingCancelBtnClick");
            } else {
                StatisticsUtil.INSTANCE.onEvent("VideoCallConnectingCancelBtnClick");
            }
        }
    }

    public static void trackBeautyClick(int role) {
        if (role == 0) {
            StatisticsUtil.INSTANCE.onEvent("VideoCallCreateBeautySettingBtnClick");
        } else {
            StatisticsUtil.INSTANCE.onEvent("VideoJoinBeautySettingBtnClick");
        }
    }

    /**
     * Only roles 0 and 1 record here; callMediaType 1 with role 2 returns with no event. Role 0 on
     * a non-audio call records the QuickGift name rather than a ContinuityGiveGift one.
     */
    public static void trackGiftClick(int callMediaType, int role) {
        if (callMediaType == 1) {
            if (role == 0) {
                StatisticsUtil.INSTANCE.onEvent("AudioCallCreateContinuityGiveGiftBtnClick");
                return;
            } else {
                if (role == 1) {
                    StatisticsUtil.INSTANCE.onEvent("AudioJoinContinuityGiveGiftBtnClick");
                    return;
                }
                return;
            }
        }
        if (role == 0) {
            StatisticsUtil.INSTANCE.onEvent("VideoCallCreateQuickGiftBtnClick");
        } else {
            if (role == 1) {
                StatisticsUtil.INSTANCE.onEvent("VideoJoinContinuityGiveGiftBtnClick");
            }
        }
    }

    /** The gift button of the call menu (the gift panel opens). */
    public static void trackGiftMenuClick(int callMediaType, int role) {
        // Role 0 picks the create-side name and any other role the join-side name, so unlike
        // trackGiftClick no role is skipped.
        if (callMediaType == 1) {
            StatisticsUtil.INSTANCE.onEvent(role == 0 ? "AudioCallCreateGiftBtnClick" : "AudioJoinGiftBtnClick");
        } else {
            StatisticsUtil.INSTANCE.onEvent(role == 0 ? "VideoCallCreateGiftBtnClick" : "VideoJoinGiftBtnClick");
        }
    }

    /**
     * Audio (callMediaType 1) gives 1 for role 0 and 2 for role 1. Any other media type gives 3
     * for role 0 and 4 for role 1. Any other role gives 0. For example, callMediaType 2 with role
     * 1 returns 4.
     */
    public static int getRechargeType(int callMediaType, int role) {
        if (callMediaType == 1) {
            if (role == 0) {
                return 1;
            }
            return role == 1 ? 2 : 0;
        }
        if (role == 0) {
            return 3;
        }
        return role == 1 ? 4 : 0;
    }

    /**
     * For the same arguments this returns the same code as getRechargeType, after recording the
     * matching event. A role other than 0 or 1 records nothing and returns 0.
     */
    public static int trackRechargeClick(int callMediaType, int role) {
        if (callMediaType == 1) {
            if (role == 0) {
                StatisticsUtil.INSTANCE.onEvent("AudioCallCreateRechargeBtnClick");
                return 1;
            }
            if (role == 1) {
                StatisticsUtil.INSTANCE.onEvent("AudioCallJoinRechargeBtnClick");
                return 2;
            }
        } else {
            if (role == 0) {
                StatisticsUtil.INSTANCE.onEvent("VideoCallCreateRechargeBtnClick");
                return 3;
            }
            if (role == 1) {
                StatisticsUtil.INSTANCE.onEvent("VideoCallRechargeBtnClick");
                return 4;
            }
        }
        return 0;
    }

    /**
     * Every role and media combination records exactly one event. Role 0 picks the create names
     * and callMediaType 1 picks audio.
     */
    public static void trackRechargeWarnClick(int role, int callMediaType) {
        if (role == 0) {
            if (callMediaType == 1) {
                StatisticsUtil.INSTANCE.onEvent("AudioCallCreateNotBalanceRechargeBtnClick");
                return;
            } else {
                StatisticsUtil.INSTANCE.onEvent("VideoCreateNotBalanceRechargeBtnClick");
                return;
            }
        }
        if (callMediaType == 1) {
            StatisticsUtil.INSTANCE.onEvent("AudioCallJoinNotBalanceRechargeBtnClick");
        } else {
            StatisticsUtil.INSTANCE.onEvent("VideoJoinBalanceWarnRechargeBtnClick");
        }
    }

    /**
     * Here video matches only callMediaType 0 and audio only 1. Any other value, such as 2,
     * returns without recording for either role.
     */
    public static void trackHangUpClick(int role, int callMediaType) {
        if (role == 0) {
            if (callMediaType != 0) {
                if (callMediaType == 1) {
                    StatisticsUtil.INSTANCE.onEvent("AudioCallCreateHangUpBtnClick");
                    return;
                }
                return;
            }
            StatisticsUtil.INSTANCE.onEvent("VideoCallCreateHangUpBtnClick");
            return;
        }
        if (callMediaType != 0) {
            if (callMediaType == 1) {
                StatisticsUtil.INSTANCE.onEvent("AudioCallJoinHangUpBtnClick");
                return;
            }
            return;
        }
        StatisticsUtil.INSTANCE.onEvent("VideoJoinHangUpBtnClick");
    }

    public static void trackSmallAvatarClick(int role) {
        if (role == 0) {
            StatisticsUtil.INSTANCE.onEvent("VideoCallCreateSmallAvatarClick");
        } else {
            StatisticsUtil.INSTANCE.onEvent("VideoJoinSmallAvatarClick");
        }
    }
}
