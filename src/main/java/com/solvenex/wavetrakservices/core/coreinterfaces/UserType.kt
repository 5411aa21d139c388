/*
 * Implements ApiAuthInterface.UserTypeInterface without adding any members.
 */
package com.solvenex.wavetrakservices.core.coreinterfaces

class UserType : ApiAuthInterface.UserTypeInterface {

}
