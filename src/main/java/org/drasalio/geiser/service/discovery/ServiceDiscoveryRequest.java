/*
 * Plain data holder for a discovery request with two public, mutable query strings.
 */
package org.drasalio.geiser.service.discovery;

public class ServiceDiscoveryRequest {

    public String serviceQuery;
    public String typeQuery;

}
