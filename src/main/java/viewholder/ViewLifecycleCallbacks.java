package viewholder;

/** A list row that pauses and resumes its own animation with the page (conversation list). */
public interface ViewLifecycleCallbacks {
    void onPause();

    void onResume();
}
