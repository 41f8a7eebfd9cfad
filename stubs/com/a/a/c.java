/* Stand-in for Spine's AnimationStateData: nothing is blended here, but a mix still needs both animations. */
package com.a.a;

public class c {
    private final n data;

    public c(n data) {
        this.data = data;
    }

    public n a() {
        return data;
    }

    public void a(String fromName, String toName, float duration) {
        for (String name : new String[]{fromName, toName})
            if (data.g(name) == null) throw new IllegalArgumentException("Animation not found: " + name);
    }
}
