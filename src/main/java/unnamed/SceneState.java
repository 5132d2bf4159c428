/*
 * Value holder for four scene fields, compared field by field. The lists are held by reference, so
 * changing them afterwards changes equals and hashCode.
 */
package unnamed;

import java.util.ArrayList;

public final class SceneState {

    public final ArrayList entries;
    public final ArrayList overlayScenes;
    public final SceneRef currentScene;
    public final ArrayList previousScenes;

    public SceneState(ArrayList entries, ArrayList overlayScenes, SceneRef currentScene, ArrayList previousScenes) {
        this.entries = entries;
        this.overlayScenes = overlayScenes;
        this.currentScene = currentScene;
        this.previousScenes = previousScenes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && SceneState.class == obj.getClass()) {
            SceneState sceneState = (SceneState) obj;
            // The lists are compared with ArrayList.equals, element by element in order, and the
            // current scene is compared through ValueUtils.areEqual.
            return this.entries.equals(sceneState.entries) && this.overlayScenes.equals(sceneState.overlayScenes) && ValueUtils.areEqual(this.currentScene, sceneState.currentScene) && this.previousScenes.equals(sceneState.previousScenes);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Works out to 31 times the sum of the four hashes; for example, hashes 1, 2, 3 and 4 give
        // 31 times 10, which is 310.
        return this.previousScenes.hashCode() * 31 + (this.currentScene.hashCode() * 31 + (this.overlayScenes.hashCode() * 31 + this.entries.hashCode() * 31));
    }

    @Override
    public final String toString() {
        return "SceneState(entries=" + this.entries + ", overlayScenes=" + this.overlayScenes + ", currentScene=" + this.currentScene + ", previousScenes=" + this.previousScenes + ')';
    }

}
