/*
 * Collects tasks on a stack that can be popped one at a time or all run and then cleared together.
 */
package dialog;

import com.alipay.sdk.m.x.e;

import java.util.Iterator;
import java.util.Stack;

public class TaskStack {
    public Stack<e> stack = new Stack<>();

    public void runAllAndClear() {
        if (!isEmpty()) {
            // The Stack iterator walks from the bottom, so c() is called on each task in push
            // order, oldest first.
            Iterator<e> it = this.stack.iterator();
            while (it.hasNext()) {
                it.next().c();
            }
            this.stack.clear();
        }
    }

    public void push(e task) {
        this.stack.push(task);
    }

    public boolean isEmpty() {
        return this.stack.isEmpty();
    }

    public e pop() {
        return this.stack.pop();
    }
}
