/* Stand-in for libGDX's Timer: tasks run on the backend's frame clock, which step advances. */
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.List;

public class al {
    private static final List<a> scheduled = new ArrayList<>();
    private static double clock;

    public void a(a task, float delaySeconds) {
        task.due = clock + delaySeconds;
        scheduled.add(task);
    }

    /** Called by the backend before each frame: runs and drops every task now due. */
    public static void step(float delta) {
        clock += delta;
        for (a task : new ArrayList<>(scheduled)) {
            if (task.due <= clock + 1e-6) {
                scheduled.remove(task);
                task.run();
            }
        }
    }

    public abstract static class a implements Runnable {
        double due;
    }
}
