/*
 * Enumerates four obstruction categories; their declaration order fixes each constant's ordinal.
 */
package unnamed;

public enum FriendlyObstructionType {
    VIDEO_CONTROLS,
    CLOSE_AD,
    NOT_VISIBLE,
    OTHER
}
