/*
 * Abstract Spring configuration that switches on detection of @RabbitListener methods for every
 * context importing a subclass of it.
 */
package org.drasalio.geiser.configuration;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.annotation.EnableRabbit;
import org.springframework.context.annotation.Configuration;

/**
 * Turns on @RabbitListener methods and gives subclasses a logger.
 */
@Configuration
@EnableRabbit
public abstract class RabbitListenerConfiguration {

    /**
     * getClass() resolves at runtime, so the logger carries the concrete subclass's name.
     */
    protected final Logger log = LoggerFactory.getLogger(getClass());

}
