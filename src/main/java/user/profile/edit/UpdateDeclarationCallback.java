package user.profile.edit;

import com.dorrolia.baseutil.log.FMLog;

import app.user.ui.ActionCallback;

/**
 * Forwards the declaration update outcome into the view model's shared update stream, which
 * nickname and occupation results also use.
 */
public final class UpdateDeclarationCallback implements ActionCallback {
   public final String editType;
   public final UserInfoContentEditViewModel viewModel;

   public UpdateDeclarationCallback(String var1, UserInfoContentEditViewModel var2) {
      this.editType = var1;
      this.viewModel = var2;
   }

   @Override
   public void onResult(boolean var1, int var2, String var3) {
      FMLog.INSTANCE.debug("UserInfoContentEditViewModel", "updateDeclaration " + this.editType + ", " + var1);
      // Observers cannot tell which field changed from UpdateResp alone, since editType is only
      // logged here.
      UserInfoContentEditViewModel.access$getMutableUpdate(this.viewModel).setValue(new UpdateResp(var1, var2, var3));
   }
}
