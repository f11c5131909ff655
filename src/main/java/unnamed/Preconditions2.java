/*
 * Static guards: requireNonNull and requireProvided throw NullPointerException, the latter with a
 * fixed message for provider methods. requireSet throws IllegalStateException reading "<canonical
 * name> must be set".
 */
package unnamed;

public final class Preconditions2
{
    public static <T> T requireNonNull(T obj, String msg)
    {
        if (obj == null) throw new NullPointerException(msg);

        return obj;
    }

    public static <T> T requireProvided(T provided)
    {
        if (provided == null)
        {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }

        return provided;
    }

    public static <T> void requireSet(T field, Class<T> type)
    {
        if (field == null) throw new IllegalStateException(String.valueOf(type.getCanonicalName()).concat(" must be set"));
    }
}
