package unnamed;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. Where a signal task puts the value that it found. */
public class TaskParams {
    private Long value;

    public void setValue(Long value) {
        this.value = value;
    }
}
