package com.zennetec.sdk.rest.bodies

/**
 * The session request part of a chat handshake body; it carries no fields of its own.
 */
class SessionRequestDto
