/*
 * Stand-in for Spine's SkeletonJson: reads a skeleton file's size ("skeleton": width, height), its
 * bones (name, parent, x, y, parents first) and its animations' names. The atlas holds the images,
 * which the stand-in does not draw.
 */
package com.a.a;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.stream.Collectors;

public class SkeletonJson {
    private final float scale;

    public SkeletonJson(TextureAtlas atlas, float scale) {
        this.scale = scale;
    }

    public n a(FileHandle file) {
        JSONObject root;
        try (BufferedReader reader = file.b(1024)) {
            root = new JSONObject(reader.lines().collect(Collectors.joining("\n")));
        } catch (IOException e) {
            throw new RuntimeException("Error reading skeleton file: " + file.name, e);
        }
        JSONObject skeleton = root.optJSONObject("skeleton", new JSONObject());
        n data = new n(file.name, skeleton.optFloat("width", 0) * scale, skeleton.optFloat("height", 0) * scale);
        JSONArray bones = root.getJSONArray("bones");
        for (int i = 0; i < bones.length(); i++) {
            JSONObject bone = bones.getJSONObject(i);
            data.bones.add(new n.BoneData(bone.getString("name"), bone.optString("parent", null),
                    bone.optFloat("x", 0) * scale, bone.optFloat("y", 0) * scale));
        }
        JSONObject animations = root.optJSONObject("animations", new JSONObject());
        for (String name : animations.keySet())
            data.animations.add(new a_2(name));
        return data;
    }
}
