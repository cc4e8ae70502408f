package com.quasavel.ramadhanmodformcpe.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.shape.e;
import com.quasavel.ramadhanmodformcpe.model.Resource;
import com.quasavel.ramadhanmodformcpe.model.ResourceData;
import com.quasavel.ramadhanmodformcpe.model.ResourceProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.h;
import kotlin.sequences.g;
import kotlin.text.l;

public final class CommonUtilsKt {

    public static final int visibilityOf(Boolean value) {
        // Only an explicit TRUE gives VISIBLE; both null and FALSE give GONE, so the view never
        // takes INVISIBLE.
        return value != null && e.h(value, Boolean.TRUE) ? View.VISIBLE : View.GONE;
    }

    public static final String getClassTag(Object $this$getClassTag) {
        e.l($this$getClassTag, "$this$getClassTag");
        Class<?> aClass = $this$getClassTag.getClass();
        return aClass.getSimpleName();
    }

    public static final String[] MOD_EXTENSIONS = new String[]{"mcpack", "modpkg", "mcaddon", "mcworld"};

    public static final String[] ARCHIVE_EXTENSIONS = new String[]{"zip", "rar"};

    /**
     * Returns the part of the first file name that follows its last dot.
     */
    public static final String getFileExtension(@NotNull Resource $this$fileExtension) {
        e.l($this$fileExtension, "$this$getFileExtension");
        // Only the first file is looked at, so files must be non-empty or get(0) throws.
        CharSequence fileName = $this$fileExtension.files.get(0);
        String[] delimiters = {"."};
        e.l(fileName, "$this$split");
        e.l(delimiters, "delimiters");
        String delimiter = delimiters[0];
        List parts;
        // Since the delimiter is always ".", only this branch runs. "pack.v1.mcaddon" splits into
        // three parts and yields "mcaddon", while a name with no dot yields the whole name.
        if (delimiter.length() != 0) {
            parts = l.c0(fileName, delimiter, false, 0);
        } else {
            kotlin.sequences.d ranges = l.Y(fileName, delimiters, 0, false, 0, 2);
            e.l(ranges, "$this$asIterable");
            g iterable = new g(ranges);
            ArrayList result = new ArrayList<>(h.r(iterable, 10));
            for (kotlin.ranges.e range : (Iterable<kotlin.ranges.e>) (Iterable) iterable) {
                result.add(l.e0(fileName, range));
            }
            parts = result;
        }
        return (String) kotlin.collections.l.y(parts);
    }

    public static final void setVisibleOrHide(@Nullable View vg, boolean predicate, @NotNull kotlin.jvm.functions.a<kotlin.l> function) {

        if (vg != null) {
            vg.setVisibility(CommonUtilsKt.visibilityOf(predicate));
        }
        // The visibility is still set when vg is null, but the callback runs only when predicate
        // is true.
        if (predicate) {
            function.invoke();
        }
    }

    public static final void showToast(@NotNull Activity $this$showToast, String text) {
        e.l($this$showToast, "$this$showToast");
        Toast toast = Toast.makeText($this$showToast, text, Toast.LENGTH_SHORT);
        // The toast is shown at the top of the screen rather than in the default position.
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.show();
    }

    public static final void showToast(@NotNull Fragment $this$showToast, String text) {
        e.l($this$showToast, "$this$showToast");
        Toast toast = Toast.makeText($this$showToast.requireContext(), text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.show();
    }

    public static final Resource toResource(ResourceData $this$toResource) {
        e.l($this$toResource, "$this$toResource");
        return new Resource(
                $this$toResource.images,
                $this$toResource.updatedAt,
                $this$toResource.userId,
                $this$toResource.rewarded,
                $this$toResource.name,
                $this$toResource.files,
                $this$toResource.createdAt,
                $this$toResource.id,
                $this$toResource.category,
                $this$toResource.version,
                $this$toResource.desc, null, 0, 6144
        );
    }

    public static final ResourceProperty toResourceProperty(@NotNull Resource $this$toResourceProperty) {
        e.l($this$toResourceProperty, "$this$toResourceProperty");
        // Both extra boolean flags start false for every new property.
        return new ResourceProperty($this$toResourceProperty.id, $this$toResourceProperty.category, $this$toResourceProperty.rewarded, false, false, 24);
    }
}
