package app.call3;

/**
 * Marks a page over which no call-pair invite card or recommend popup is shown (calls, login,
 * purchase dialogs).
 */
public interface ExcludedActivity {
}
