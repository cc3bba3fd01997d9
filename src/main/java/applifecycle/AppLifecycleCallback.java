/*
 * Declares six app lifecycle hooks, from create to destroy, plus a holder of static bodies that do
 * nothing, which implementations call from each hook before adding their own work.
 */
package applifecycle;

public interface AppLifecycleCallback {

   void onCreate();

   void onStart();

   void onResume();

   void onPause();

   void onStop();

   void onDestroy();

   /**
    * Each method takes the implementing instance only to match the hook and ignores it, so calling
    * one adds no behavior.
    */
   final class DefaultImpls {
      public static void onCreate(AppLifecycleCallback $this) {
      }

      public static void onDestroy(AppLifecycleCallback $this) {
      }

      public static void onPause(AppLifecycleCallback $this) {
      }

      public static void onResume(AppLifecycleCallback $this) {
      }

      public static void onStart(AppLifecycleCallback $this) {
      }

      public static void onStop(AppLifecycleCallback $this) {
      }
   }
}
