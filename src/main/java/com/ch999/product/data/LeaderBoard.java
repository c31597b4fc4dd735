package com.ch999.product.data;

/** Leaderboard shown in the search list. */
public class LeaderBoard {
}
