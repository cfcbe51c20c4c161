/*
 * Replaces the message converter on the injected Rabbit listener container factory with a Jackson
 * JSON converter, so listener containers built from it map message bodies to and from JSON.
 */
package org.drasalio.geiser.configuration;

import org.springframework.amqp.rabbit.config.SimpleRabbitListenerContainerFactory;
import org.springframework.amqp.support.converter.Jackson2JsonMessageConverter;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;

@Configuration
public abstract class GeiserJsonServiceConfiguration
        extends GeiserServiceConfiguration
        implements InitializingBean {

    @Autowired
    private SimpleRabbitListenerContainerFactory rabbitListenerContainerFactory;

    @Override
    public void afterPropertiesSet() throws Exception {
        // afterPropertiesSet runs after injection, so the autowired factory is already set when it
        // is changed here.
        rabbitListenerContainerFactory.setMessageConverter(new Jackson2JsonMessageConverter());
        log.info("Configured JSON converter");
    }

}
