/*
 * Immutable holder for one menu entry's id, title, icon and extra strings, all set once in the
 * constructor and read back through plain getters.
 */
package app.pay.channel;

public final class MenuEntry {
   public final String extra;
   public final String icon;
   public final String id;
   public final String title;

   /**
    * The parameter order is id, title, icon, extra, which differs from the field declaration
    * order, so positional callers must follow this signature.
    */
   public MenuEntry(String id, String title, String icon, String extra) {
      this.id = id;
      this.title = title;
      this.icon = icon;
      this.extra = extra;
   }

   public final String getIcon() {
      return this.icon;
   }

   public final String getId() {
      return this.id;
   }

   public final String getExtra() {
      return this.extra;
   }

   public final String getTitle() {
      return this.title;
   }
}
