/*
 * Adapts a few Android platform calls to devices where they may be missing, and links view
 * translation to virtual children. The edge-effect helpers try the newer call first and, on any
 * Throwable, fall back to an older call or to 0. Both translation methods share one lookup path:
 * an id indexes view.getTranslationItems(), the entry's item supplies a property map, and
 * PoolingContainers.getProperty reads either the text callback or the category list from it.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.graphics.Path;
import android.util.LongSparseArray;
import android.view.DisplayCutout;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;
import android.widget.EdgeEffect;

import java.util.List;
import java.util.function.Consumer;

public abstract class AndroidCompat {

    /**
     * The two-argument constructor is tried first with a null attribute set; if it throws
     * anything, the one-argument constructor is used instead.
     */
    public static EdgeEffect createEdgeEffect(Context context) {
        try {
            return new EdgeEffect(context, null);
        } catch (Throwable t) {
            return new EdgeEffect(context);
        }
    }

    /**
     * Returns 0 when getDistance throws, so callers see an effect with no pull distance.
     */
    public static float getPullDistance(EdgeEffect edgeEffect) {
        try {
            return edgeEffect.getDistance();
        } catch (Throwable t) {
            // Ignore.
        }
        return 0;
    }

    public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        try {
            return edgeEffect.onPullDistance(deltaDistance, displacement);
        } catch (Throwable t) {
            // Ignore.
        }
        // On the fallback path the pull is still applied through onPull, but 0 is reported as the
        // distance consumed.
        edgeEffect.onPull(deltaDistance, displacement);
        return 0;
    }

    /**
     * Walks the sparse array by index position, and for each child follows response, value, text,
     * entry, item and callback; a null at any step skips only that child. The long key is narrowed
     * to int to look up the entry.
     */
    public static void applyTranslationResponses(ContentCaptureOwner view, LongSparseArray<ViewTranslationResponse> response) {
        int length = response.size();
        for (int i = 0; i < length; i++) {
            long virtualChildId = response.keyAt(i);
            ViewTranslationResponse viewTranslationResponse = response.get(virtualChildId);
            if (viewTranslationResponse == null) {
                continue;
            }
            TranslationResponseValue responseValue = TranslationHelper.extractValue(viewTranslationResponse);
            if (responseValue == null) {
                continue;
            }
            CharSequence translatedText = responseValue.getText();
            if (translatedText == null) {
                continue;
            }
            TranslationEntry entry = (TranslationEntry) view.getTranslationItems().get((int) virtualChildId);
            if (entry == null) {
                continue;
            }
            SortableItem virtualChild = entry.item;
            if (virtualChild == null) {
                continue;
            }
            LabeledAction onTranslatedText = (LabeledAction) PoolingContainers.getProperty(
                    virtualChild.properties,
                    TranslationKeys.TEXT);
            if (onTranslatedText == null) {
                continue;
            }
            OneArgFunction action = (OneArgFunction) onTranslatedText.action;
            if (action == null) {
                continue;
            }
            action.invoke(new StringValue(translatedText.toString()));
        }
    }

    public static void sendTranslationRequests(ContentCaptureOwner view, long[] rawItems, Consumer<ViewTranslationRequest> consumer) {
        for (long rawItem : rawItems) {
            TranslationEntry entry = (TranslationEntry) view.getTranslationItems().get((int) rawItem);
            if (entry == null) {
                continue;
            }
            SortableItem virtualChild = entry.item;
            if (virtualChild == null) {
                continue;
            }
            // Each request is addressed to the host view's autofill id plus the child's viewId; a
            // child without entry, item or categories sends nothing to the consumer.
            ViewTranslationRequest.Builder builder = new ViewTranslationRequest.Builder(view.view.getAutofillId(), virtualChild.viewId);
            List<String> categories = (List<String>) PoolingContainers.getProperty(
                    virtualChild.properties,
                    CategoryKeys.CATEGORIES);
            if (categories == null) {
                continue;
            }
            // TextJoiner.join with "\n" builds the single text that is sent under the
            // "android:text" key.
            String textToTranslate = TextJoiner.join(categories, "\n", null, 62);
            TranslationRequestValue requestValue = TranslationRequestValue.forText(new StringValue(textToTranslate));
            builder.setValue("android:text", requestValue);
            consumer.accept(builder.build());
        }
    }

    /**
     * Unlike the edge-effect helpers, this method and getCutoutPath call the platform directly
     * with no catch, so any failure reaches the caller.
     */
    public static void disableAuthenticationRequired(Notification.Action.Builder builder) {
        builder.setAuthenticationRequired(false);
    }

    public static Path getCutoutPath(DisplayCutout cutout) {
        return cutout.getCutoutPath();
    }
}
