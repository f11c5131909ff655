package unnamed;

import java.util.List;

/** Stand-in for a class of WorkManager, under the shortened name that the copied files use (no served WorkManager has this shape): only what the copied files use. The callback of constraint tracking: e when all constraints of these work specs are met, b when not. */
public interface om {
    void e(List<String> workSpecIds);

    void b(List<String> workSpecIds);
}
