/*
 * Stateless static helpers shared by the screens, in four groups: turning a flag into a View
 * visibility, naming an object's class, taking the extension of a resource's first file, showing
 * short toasts anchored at the top, and mapping between the raw DTO, Resource and
 * ResourceProperties. setVisibleOrHide builds on visibilityOf.
 */
package com.quasavel.ramadhanmodformcpe.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.quasavel.ramadhanmodformcpe.model.Resource;
import com.quasavel.ramadhanmodformcpe.model.RawResourceDto;
import com.quasavel.ramadhanmodformcpe.model.ResourceProperties;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

public final class CommonUtilsKt {

    public static final int visibilityOf(Boolean value) {
        // A null Boolean counts as false, so visibilityOf(null) and visibilityOf(false) both give
        // View.GONE, never INVISIBLE.
        return value != null && Objects.equals(value, Boolean.TRUE) ? View.VISIBLE : View.GONE;
    }

    public static final String getClassTag(Object instance) {
        Class<?> aClass = instance.getClass();
        // Gives the simple name without its package; a null instance throws NullPointerException
        // at getClass.
        return aClass.getSimpleName();
    }

    /**
     * Extensions are stored without a leading dot, the same form getFileExtension returns.
     */
    public static final String[] MOD_EXTENSIONS = new String[]{"mcpack", "mctemplate", "mcaddon", "mcworld"};

    public static final String[] ARCHIVE_EXTENSIONS = new String[]{"zip", "rar"};

    /**
     * Returns the part of the first file name that follows its last dot.
     */
    public static final String getFileExtension(@NotNull Resource resource) {
        // Only the first listed file is examined; an empty files list makes get(0) throw
        // IndexOutOfBoundsException.
        CharSequence fileName = resource.files.get(0);
        String[] delimiters = {"."};
        String delimiter = delimiters[0];
        List parts;
        if (delimiter.length() != 0) {
            // Splitting on '.' turns "pack.mcaddon" into [pack, mcaddon] and last gives "mcaddon";
            // "a.tar.zip" gives "zip", and a name with no dot comes back whole.
            parts = StringsKt.split(fileName, delimiters, false, 0);
        } else {
            kotlin.sequences.Sequence<String> pieces = StringsKt.splitToSequence(fileName, delimiters, false, 0);
            Iterable<String> iterable = SequencesKt.asIterable(pieces);
            ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (String piece : iterable) {
                result.add(piece);
            }
            parts = result;
        }
        return (String) CollectionsKt.last(parts);
    }

    public static final void setVisibleOrHide(@Nullable View vg, boolean predicate, @NotNull kotlin.jvm.functions.Function0<kotlin.Unit> function) {

        if (vg != null) {
            vg.setVisibility(CommonUtilsKt.visibilityOf(predicate));
        }
        // The callback runs only when predicate is true, and it still runs when vg is null.
        if (predicate) {
            function.invoke();
        }
    }

    public static final void showToast(@NotNull Activity activity, String text) {
        Toast toast = Toast.makeText(activity, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.show();
    }

    public static final void showToast(@NotNull Fragment fragment, String text) {
        // requireContext throws IllegalStateException if the fragment is not attached to a
        // context.
        Toast toast = Toast.makeText(fragment.requireContext(), text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.show();
    }

    public static final Resource toResource(RawResourceDto dto) {
        // Argument order must follow the Resource constructor's parameter order; the trailing
        // null, 0 and 6144 are passed as they stand.
        return new Resource(
                dto.images,
                dto.updatedAt,
                dto.userId,
                dto.rewarded,
                dto.name,
                dto.files,
                dto.createdAt,
                dto.id,
                dto.category,
                dto.version,
                dto.desc, null, 0, 6144
        );
    }

    public static final ResourceProperties toResourceProperty(@NotNull Resource resource) {
        // Only id, category and rewarded come from the resource; the two false flags and 24 are
        // the same on every call.
        return new ResourceProperties(resource.id, resource.category, resource.rewarded, false, false, 24);
    }
}
