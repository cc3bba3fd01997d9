/*
 * Callback for a nickname update: it logs the edit type and outcome, then publishes an UpdateResp
 * to the view model so that observers of updateResult react.
 */
package user.profile.edit;

import com.dorrolia.baseutil.log.FMLog;

import app.user.ui.ActionCallback;

public final class UpdateNicknameCallback implements ActionCallback {
   public final String editType;
   public final UserInfoContentEditViewModel viewModel;

   public UpdateNicknameCallback(String editType, UserInfoContentEditViewModel viewModel) {
      this.editType = editType;
      this.viewModel = viewModel;
   }

   @Override
   public void onResult(boolean success, int code, String msg) {
      FMLog.INSTANCE.debug("UserInfoContentEditViewModel", "updateNickname " + this.editType + ", " + success);
      // Goes through the static accessor to reach the mutable holder; LiveData.setValue must be
      // called on the main thread.
      UserInfoContentEditViewModel.access$getMutableUpdate(this.viewModel).setValue(new UpdateResp(success, code, msg));
   }
}
