package app.pay.channel;

public final class MenuEntry {
   public final String extra;
   public final String icon;
   public final String id;
   public final String title;

   /**
    * Arguments arrive as id, title, icon, extra, which differs from the order the fields are
    * declared in.
    */
   public MenuEntry(String var1, String var2, String var3, String var4) {
      this.id = var1;
      this.title = var2;
      this.icon = var3;
      this.extra = var4;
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
