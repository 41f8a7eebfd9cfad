/* Stand-in for Spine's Animation: a name only; the skeleton files' animations hold no timelines. */
package com.a.a;

public class a_2 {
    public final String name;

    public a_2(String name) {
        this.name = name;
    }
}
