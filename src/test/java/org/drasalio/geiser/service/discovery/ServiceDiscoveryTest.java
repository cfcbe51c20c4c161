/*
 * Boots a small Spring Boot service whose listener answers discovery requests on the "discovery"
 * queue, sends it a JSON request over RabbitMQ and checks that the reply echoes the queries and
 * includes a request schema.
 */
package org.drasalio.geiser.service.discovery;

import static org.junit.jupiter.api.Assertions.*;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.module.jsonSchema.JsonSchemaGenerator;
import org.drasalio.geiser.configuration.GeiserJsonServiceConfiguration;
import org.junit.jupiter.api.Test;
import org.springframework.amqp.rabbit.annotation.Queue;
import org.springframework.amqp.rabbit.annotation.RabbitListener;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.amqp.support.converter.Jackson2JsonMessageConverter;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

class ServiceDiscoveryTest {

    @SpringBootApplication
    static class Service extends GeiserJsonServiceConfiguration {

        /**
         * queuesToDeclare creates the queue if absent, and the returned object is sent back as the
         * reply to the caller.
         */
        @RabbitListener(queuesToDeclare = @Queue("discovery"))
        ServiceDiscoveryResponse discover(ServiceDiscoveryRequest request) throws Exception {
            ServiceDiscoveryResponse response = new ServiceDiscoveryResponse();
            response.service = request.serviceQuery;
            response.type = request.typeQuery;
            // The schema describes ServiceDiscoveryRequest, so its properties include typeQuery,
            // which the test checks.
            response.requestSchema = new JsonSchemaGenerator(new ObjectMapper())
                    .generateSchema(ServiceDiscoveryRequest.class);
            return response;
        }

    }

    @Test
    void answersDiscoveryInJson() {
        // Try-with-resources closes the context afterwards, stopping the listener.
        try (var context = SpringApplication.run(Service.class)) {
            RabbitTemplate template = context.getBean(RabbitTemplate.class);
            // The "*" trusts every package when reading type headers, so the reply deserializes
            // back into ServiceDiscoveryResponse.
            template.setMessageConverter(new Jackson2JsonMessageConverter("*"));
            ServiceDiscoveryRequest request = new ServiceDiscoveryRequest();
            request.serviceQuery = "geiser";
            request.typeQuery = "json";
            // The default exchange routes key "discovery" to the queue of that name; the call
            // blocks until the reply arrives.
            var response = (ServiceDiscoveryResponse) template.convertSendAndReceive("discovery", request);
            assertEquals("geiser", response.service);
            assertEquals("json", response.type);
            assertTrue(response.requestSchema.asObjectSchema().getProperties().containsKey("typeQuery"));
        }
    }

}
