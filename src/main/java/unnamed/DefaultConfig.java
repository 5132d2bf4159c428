/*
 * A concrete BaseConfig with an empty constructor and one that hands another BaseConfig to the
 * superclass.
 */
package unnamed;

public final class DefaultConfig extends BaseConfig
{
    public DefaultConfig() {}
    public DefaultConfig(final BaseConfig baseConfig)
    {
        super(baseConfig);
    }
}
