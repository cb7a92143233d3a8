/*
 * Groups app-wide enums under one object; seven of the nine tie entries to explicit integers,
 * while the other two rely on names and ordinals.
 */
package com.callevex.trac.camera.constant

object CommonConstant {

    enum class BasketBallRoundType(val value: Int) {

        /**
         * Stores the literal 24 or 14, not the ordinal, so lookups must match on value.
         */
        TWO_FOUR_SECOND(value = 24),
        ONE_FOUR_SECOND(value = 14);
    }

    /**
     * type is a var, so assigning it changes that enum instance's code for every caller.
     */
    enum class LinkType(var type: Int) {

        NORMAL(type = 0),

        COMMENT(type = 1),

        HANDLE_TEAM_APPLY(type = 2);
    }

    enum class MatchChartCardStyle() {

        ADD,

        PENDING,

        MATCH_NO_START,

        MATCH_HAS_START,

        DISPLAY;
    }

    /**
     * [ring] counts rounds away from the final (0 = final), [index] is the slot within that round.
     */
    enum class MatchChartPosition(val ring: Int, val index: Int) {
        /**
         * Fifteen slots form an 8, 4, 2, 1 bracket: ring 3 holds indices 1 to 8, ring 1 holds 1
         * and 2, and only the final has ring 0.
         */
        _16Enter8_1(ring = 3, index = 1),
        _16Enter8_2(ring = 3, index = 2),
        _16Enter8_3(ring = 3, index = 3),
        _16Enter8_4(ring = 3, index = 4),
        _16Enter8_5(ring = 3, index = 5),
        _16Enter8_6(ring = 3, index = 6),
        _16Enter8_7(ring = 3, index = 7),
        _16Enter8_8(ring = 3, index = 8),
        _8Enter4_1(ring = 2, index = 1),
        _8Enter4_2(ring = 2, index = 2),
        _8Enter4_3(ring = 2, index = 3),
        _8Enter4_4(ring = 2, index = 4),
        _4Enter2_1(ring = 1, index = 1),
        _4Enter2_2(ring = 1, index = 2),
        _2Enter1(ring = 0, index = 1);
    }

    enum class MessageCenterType(var type: Int) {

        TEAM(type = 1),
        INTERACT(type = 2),
        RENEW(type = 3),
        SUBSCRIBE(type = 4);
    }

    enum class MessageState(var type: Int) {
        NO_READ(type = 0),
        HAVE_READ(type = 1),
        HAVE_DELETE(type = 2);
    }

    enum class RoleType(var type: Int) {
        SUPER_ADMIN(type = 1),
        ADMIN(type = 2),
        EDITORS(type = 3),
        VIEWER(type = 4);
    }

    enum class TacticsPathType(val id: Int) {
        /**
         * NULL is an ordinary entry with id 0, separate from a Kotlin null reference.
         */
        NULL(id = 0),
        MOVE(id = 1),
        SHIELD(id = 2),
        DRIBBLE(id = 3),
        PASS(id = 4),
        SHOOT(id = 5);
    }

    /**
     * 三方（微信、抖音）分享的结果
     */
    enum class ThirdResultType {
        /**
         * With no explicit code, reordering these entries changes their ordinals.
         */
        SUCCESS,
        CANCEL,
        FAIL;
    }
}
