// Stand-in for the Socialize SDK (social and sign-in service, not served): base of the service's objects.
package com.socialize.entity;

public class SocializeObject {
}
