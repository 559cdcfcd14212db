// Stand-in for the Socialize SDK (social and sign-in service, not served): a failed request.
package com.socialize.error;

public class SocializeException extends Exception {
}
