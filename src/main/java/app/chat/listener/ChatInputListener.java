/*
 * Callbacks for chat text input: each edit, submission of text, and clearing.
 */
package app.chat.listener;

public interface ChatInputListener {
    public void onTextChanged(String text);

    public void onSubmit(String text);

    public void onClear();
}
