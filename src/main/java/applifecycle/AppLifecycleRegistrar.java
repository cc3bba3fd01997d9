/*
 * Connects the whole process lifecycle to the default EventBus. register attaches an
 * ApplicationObserver that wraps a callback. On start, resume and stop, that callback posts an
 * AppStateEvent. On create, pause and destroy, it only runs the empty defaults. Each call to
 * register adds another observer, so calling it twice posts every event twice.
 */
package applifecycle;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.drarirel.veltania.appbase.applifecycle.ApplicationObserver;

import org.greenrobot.eventbus.EventBus;

/**
 * 按照业务需求来处理不同应用的生命周期
 */
public final class AppLifecycleRegistrar {

   /**
    * The shared instance holds no state, so all behavior lives in register.
    */
   public static final AppLifecycleRegistrar INSTANCE = new AppLifecycleRegistrar();

   public final void register() {
      ProcessLifecycleOwner.get().getLifecycle().addObserver(new ApplicationObserver(new AppLifecycleCallback() {
         @Override
         public void onCreate() {
            AppLifecycleCallback.DefaultImpls.onCreate(this);
         }

         @Override
         public void onStart() {
            DefaultImpls.onStart(this);
            // Subscribers tell the states apart only by this string, so changing it breaks any
            // subscriber matching on it.
            EventBus.getDefault().post(new AppStateEvent("app_start"));
         }

         @Override
         public void onResume() {
            DefaultImpls.onResume(this);
            EventBus.getDefault().post(new AppStateEvent("app_resume"));
         }

         @Override
         public void onPause() {
            DefaultImpls.onPause(this);
         }

         @Override
         public void onStop() {
            DefaultImpls.onStop(this);
            EventBus.getDefault().post(new AppStateEvent("app_stop"));
         }

         @Override
         public void onDestroy() {
            DefaultImpls.onDestroy(this);
         }
      }));
   }
}
