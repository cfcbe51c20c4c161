/*
 * Abstract Spring configuration that adds nothing to RabbitListenerConfiguration beyond marking it
 * a configuration.
 */
package org.drasalio.geiser.configuration;

import org.springframework.context.annotation.Configuration;

@Configuration
public abstract class GeiserServiceConfiguration
        extends RabbitListenerConfiguration
{

}
