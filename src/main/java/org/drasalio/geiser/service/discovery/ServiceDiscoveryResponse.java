/*
 * Describes one discovered service and type, with Jackson JSON Schemas for its request and
 * response payloads.
 */
package org.drasalio.geiser.service.discovery;

import com.fasterxml.jackson.module.jsonSchema.JsonSchema;

public class ServiceDiscoveryResponse {

    public String service;
    public String type;
    public JsonSchema requestSchema;
    public JsonSchema responseSchema;

}
