package com.garvira;

import java.util.List;

/**
 * Maps one input object to a navigation action, chosen by graphId. Ids 0 and 1 and any other value
 * except 2 fill a NavHost graph builder; id 2 navigates to a route string. The result is always
 * UnitValue.INSTANCE, so callers can use it only for its side effects.
 */
public final class NavGraphBuilderAction implements Mapper {
    /**
     * This is fixed at construction and picks the switch branch on every invoke. 0, 1 and 2 have
     * their own branches, and any other value falls through to the default graph.
     */
    public final int graphId;

    /**
     * This is shared by every ScreenLambda built here, and the id 2 branch navigates through it.
     * All destinations in one graph therefore act on the same collector instance.
     */
    public final DelayedCollector collector;

    public NavGraphBuilderAction(DelayedCollector delaydSendQuries, int graphId) {
        this.graphId = graphId;
        this.collector = delaydSendQuries;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch except id 2 registers a fixed list of destinations. Registration order
        // follows the code, and a route that appears twice in one graph is registered twice.
        switch (this.graphId) {
            case 0:
               // The parameter name "$this$NavHost" passed below is only the label used in the
               // null-check failure message.
               NavGraphBuilder navGraphBuilder = (NavGraphBuilder) obj;
                KotlinUtils.checkNotNullParameter(navGraphBuilder, "$this$NavHost");
                // Every ScreenLambda in this branch gets the same collector. Only the second
                // constructor argument tells the screens apart.
                final DelayedCollector delaydSendQuries = this.collector;

                ScreenLambda phScreen = new ScreenLambda(delaydSendQuries, 0);
                // The start-style destination takes no arguments, so null is passed for the list.
                // Calls with a null list pass 254 as the last value, and calls with a list pass
                // 252.
                ComposableDestinations.composable(navGraphBuilder, "PhoneNumberScreen", null, new ComposableLambda(true, 775950574, phScreen), 254);

                // Создаем билдер для аргумента "number"
                NavArgumentBuilder navArgumentBuilder = new NavArgumentBuilder(19);
                // In this branch seal() is called before isNullable is set to true. The
                // NavArgument below reads isNullable from the config afterwards, so it still sees
                // true. Moving the read above the assignment would make "number" non-nullable.
                NavArgumentConfig navArgumentConfig1 = (NavArgumentConfig) navArgumentBuilder.config;
                navArgumentConfig1.type = NavType.DEFAULT;
                navArgumentBuilder.seal();
                navArgumentConfig1.isNullable = true;
                // The type was just set to DEFAULT, so this null fallback never changes the value
                // here. It only guards the cast result if the assignment above is removed.
                NavType navType1 = (NavType) navArgumentConfig1.type;
                if (navType1 == null) {
                    navType1 = NavType.DEFAULT;
                }
                boolean isNullable1 = navArgumentConfig1.isNullable;
                boolean hasDefaultValue1 = navArgumentConfig1.hasDefaultValue;
                // hasDefaultValue is never set in this file, so it keeps whatever
                // NavArgumentBuilder(19) left in the config.
                NavArgument navArgument1 = new NavArgument(navType1, isNullable1, hasDefaultValue1);
                // This name must match the {number} placeholder in the route below, or the value
                // will not be bound to the argument.
                NamedNavArgument numberArgument = new NamedNavArgument("number", navArgument1);
                // Создаем список аргументов
                List<NamedNavArgument> argumentsList = KotlinUtils.listOf(numberArgument);
                // Лямбда для CheckOtpScreen (screenType 1)
                ScreenLambda checkOtpScreen = new ScreenLambda(delaydSendQuries, 1);
                // "number" is a query parameter, so it can be missing from a navigation call. Its
                // nullable flag lets the screen receive null instead of failing.
                ComposableDestinations.composable(navGraphBuilder, "CheckOtpScreen?number={number}", argumentsList, new ComposableLambda(true, 682565477, checkOtpScreen), 252);

                // Создаем билдер для аргумента "number"
                NavArgumentBuilder navArgumentBuilder21 = new NavArgumentBuilder(19);
                // This is a separate builder for the second "number" argument, so the argument
                // objects of the two routes are not shared.
                NavArgumentConfig navArgumentConfig21 = (NavArgumentConfig) navArgumentBuilder21.config;
                navArgumentConfig21.type = NavType.DEFAULT;
                navArgumentBuilder21.seal();
                navArgumentConfig21.isNullable = true;
                NavType navType21 = (NavType) navArgumentConfig21.type;
                if (navType21 == null) {
                    navType21 = NavType.DEFAULT;
                }
                boolean isNullable21 = navArgumentConfig21.isNullable;
                boolean hasDefaultValue21 = navArgumentConfig21.hasDefaultValue;
                NavArgument navArgument21 = new NavArgument(navType21, isNullable21, hasDefaultValue21);
                NamedNavArgument numberArgument21 = new NamedNavArgument("number", navArgument21);

                // Создаем билдер для аргумента "code"
                NavArgumentBuilder navArgumentBuilder22 = new NavArgumentBuilder(19);
                NavArgumentConfig navArgumentConfig22 = (NavArgumentConfig) navArgumentBuilder22.config;
                navArgumentConfig22.type = NavType.DEFAULT;
                navArgumentBuilder22.seal();
                navArgumentConfig22.isNullable = true;
                NavType navType22 = (NavType) navArgumentConfig22.type;
                if (navType22 == null) {
                    navType22 = NavType.DEFAULT;
                }
                boolean isNullable22 = navArgumentConfig22.isNullable;
                boolean hasDefaultValue22 = navArgumentConfig22.hasDefaultValue;
                NavArgument navArgument22 = new NavArgument(navType22, isNullable22, hasDefaultValue22);
                NamedNavArgument codeArgument22 = new NamedNavArgument("code", navArgument22);

                // Создаем билдер для аргумента "sessions"
                NavArgumentBuilder navArgumentBuilder23 = new NavArgumentBuilder(19);
                NavArgumentConfig navArgumentConfig23 = (NavArgumentConfig) navArgumentBuilder23.config;
                navArgumentConfig23.type = NavType.DEFAULT;
                navArgumentBuilder23.seal();
                navArgumentConfig23.isNullable = true;
                NavType navType23 = (NavType) navArgumentConfig23.type;
                if (navType23 == null) {
                    navType23 = NavType.DEFAULT;
                }
                // Создаем массив аргументов (3 элемента)
                NamedNavArgument[] argumentsArray23 = new NamedNavArgument[3];
                argumentsArray23[0] = numberArgument21;   // "number"
                argumentsArray23[1] = codeArgument22;     // "code"

                boolean isNullable23 = navArgumentConfig23.isNullable;
                boolean hasDefaultValue23 = navArgumentConfig23.hasDefaultValue;
                NavArgument navArgument23 = new NavArgument(navType23, isNullable23, hasDefaultValue23);
                // The order number, code, sessions matches the placeholders in the route. All
                // three are nullable query parameters.
                argumentsArray23[2] = new NamedNavArgument("sessions", navArgument23); // "sessions"

                // Конвертируем массив в список
                List<NamedNavArgument> argumentsList23 = ArrayUtils.asList(argumentsArray23);

                // Лямбда для DeleteSessionsScreen (screenType 2)
                ScreenLambda delaydSendQuries2 = new ScreenLambda(delaydSendQuries, 2);
                // All three placeholders are optional query parameters. Navigating with only some
                // of them set still matches this route.
                ComposableDestinations.composable(navGraphBuilder, "DeleteSessionsScreen?number={number}&code={code}&sessions={sessions}", argumentsList23, new ComposableLambda(true, -1419888026, delaydSendQuries2), 252);

                // Создаем билдер для аргумента "number"
                NavArgumentBuilder navArgumentBuilder24 = new NavArgumentBuilder(19);
                NavArgumentConfig navArgumentConfig24 = (NavArgumentConfig) navArgumentBuilder24.config;
                navArgumentConfig24.type = NavType.DEFAULT;
                navArgumentBuilder24.seal();
                navArgumentConfig24.isNullable = true;
                NavType navType24 = (NavType) navArgumentConfig24.type;
                if (navType24 == null) {
                    navType24 = NavType.DEFAULT;
                }
                boolean isNullable24 = navArgumentConfig24.isNullable;
                boolean hasDefaultValue24 = navArgumentConfig24.hasDefaultValue;

                NavArgument navArgument24 = new NavArgument(navType24, isNullable24, hasDefaultValue24);
                NamedNavArgument numberArgument24 = new NamedNavArgument("number", navArgument24);

                // Создаем список с одним аргументом
                List<NamedNavArgument> column = KotlinUtils.listOf(numberArgument24);
                ScreenLambda name24 = new ScreenLambda(delaydSendQuries, 3);

                // The fourth screen of this graph is identified as 3 in ScreenLambda. Screen
                // indices 0 to 3 belong to this branch.
                ComposableDestinations.composable(navGraphBuilder, "SetName?number={number}", column, new ComposableLambda(true, 772625767, name24), 252);

                return UnitValue.INSTANCE;

            case 1:
                NavGraphBuilder navGraphBuilder2 = (NavGraphBuilder) obj;
                KotlinUtils.checkNotNullParameter(navGraphBuilder2, "$this$NavHost");
                DelayedCollector delaydSendQuries21 = this.collector;

                // Branch 1 uses screen indices 4 to 22, and the default branch uses 23 to 28. No
                // index repeats across branches.
                ScreenLambda mainScreen = new ScreenLambda(delaydSendQuries21, 16);
                // The ScreenLambda indices do not follow registration order here. MainScreen is 16
                // but is registered first.
                ComposableDestinations.composable(navGraphBuilder2, "MainScreen", null, new ComposableLambda(true, 584668425, mainScreen), 254);

                ScreenLambda searchScreen = new ScreenLambda(delaydSendQuries21, 5);
                ComposableDestinations.composable(navGraphBuilder2, "SearchScreen", null, new ComposableLambda(true, 1518297856, searchScreen), 254);

                ScreenLambda genresScreen = new ScreenLambda(delaydSendQuries21, 8);
                ComposableDestinations.composable(navGraphBuilder2, "GenresScreen", null, new ComposableLambda(true, 287005313, genresScreen), 254);

                ScreenLambda tvScreen = new ScreenLambda(delaydSendQuries21, 12);
                ComposableDestinations.composable(navGraphBuilder2, "TV", null, new ComposableLambda(true, -944287230, tvScreen), 254);

                ScreenLambda favoritesScreen = new ScreenLambda(delaydSendQuries21, 14);
                ComposableDestinations.composable(navGraphBuilder2, "FavoritesScreen", null, new ComposableLambda(true, 2119387523, favoritesScreen), 254);

                // Аргумент "categoryId" (String)
                NavArgumentBuilder navArgBuilderCategoryId = new NavArgumentBuilder(19);
                // categoryId is typed STRING, while categoryName keeps DEFAULT. Neither is marked
                // nullable, so both path segments must be present.
                NavArgumentConfig configCategoryId = (NavArgumentConfig) navArgBuilderCategoryId.config;
                configCategoryId.type = NavType.STRING;
                NavType typeCategoryId = (NavType) configCategoryId.type;
                if (typeCategoryId == null) {
                    typeCategoryId = NavType.DEFAULT;
                }
                NamedNavArgument argCategoryId = new NamedNavArgument("categoryId",
                        new NavArgument(typeCategoryId, configCategoryId.isNullable, configCategoryId.hasDefaultValue));

                // Аргумент "categoryName"
                NavArgumentBuilder navArgBuilderCategoryName = new NavArgumentBuilder(19);
                NavArgumentConfig configCategoryName = (NavArgumentConfig) navArgBuilderCategoryName.config;
                configCategoryName.type = NavType.DEFAULT;
                NavType typeCategoryName = (NavType) configCategoryName.type;
                if (typeCategoryName == null) {
                    typeCategoryName = NavType.DEFAULT;
                }
                NamedNavArgument argCategoryName = new NamedNavArgument("categoryName",
                        new NavArgument(typeCategoryName, configCategoryName.isNullable, configCategoryName.hasDefaultValue));

                // Объединяем аргументы в массив и создаём список через ArrayUtils.asList
                List<NamedNavArgument> argsCategoryDetail = ArrayUtils.asList(new NamedNavArgument[]{
                        argCategoryId,
                        argCategoryName
                });

                ScreenLambda categoryDetailScreen = new ScreenLambda(delaydSendQuries21, 15);
                // The route uses path segments, so both placeholders are required. A slash inside
                // a value would split the segment and stop the route from matching.
                ComposableDestinations.composable(navGraphBuilder2, "CategoryDetailScreen/{categoryId}/{categoryName}", argsCategoryDetail, new ComposableLambda(true, 888094980, categoryDetailScreen), 252);

                // Определение argGenreId: параметр с типом STRING
                NavArgumentBuilder navArgumentGenreIdBuilder = new NavArgumentBuilder(19);
                NavArgumentConfig configGenreId = (NavArgumentConfig) navArgumentGenreIdBuilder.config;
                // genreId follows the same pattern as categoryId: a STRING type with no nullable
                // flag.
                configGenreId.type = NavType.STRING;
                NavType navTypeGenreId = (NavType) configGenreId.type;
                if (navTypeGenreId == null) {
                    navTypeGenreId = NavType.DEFAULT;
                }
                NavArgument navArgumentGenreId = new NavArgument(navTypeGenreId, configGenreId.isNullable, configGenreId.hasDefaultValue);
                NamedNavArgument argGenreId = new NamedNavArgument("genreId", navArgumentGenreId);

                // Определение argGenreName: параметр с типом DEFAULT
                NavArgumentBuilder navArgumentGenreNameBuilder = new NavArgumentBuilder(19);
                NavArgumentConfig configGenreName = (NavArgumentConfig) navArgumentGenreNameBuilder.config;
                configGenreName.type = NavType.DEFAULT;
                NavType navTypeGenreName = (NavType) configGenreName.type;
                if (navTypeGenreName == null) {
                    navTypeGenreName = NavType.DEFAULT;
                }
                NavArgument navArgumentGenreName = new NavArgument(navTypeGenreName, configGenreName.isNullable, configGenreName.hasDefaultValue);
                NamedNavArgument argGenreName = new NamedNavArgument("genreName", navArgumentGenreName);

                // Объединяем аргументы в массив и создаём список
                List<NamedNavArgument> argsGenreDetail = ArrayUtils.asList(new NamedNavArgument[]{
                        argGenreId,
                        argGenreName
                });
                ScreenLambda genresDetailScreen = new ScreenLambda(delaydSendQuries21, 17);
                ComposableDestinations.composable(navGraphBuilder2, "GenreDetailScreen/{genreId}/{genreName}", argsGenreDetail, new ComposableLambda(true, -343197563, genresDetailScreen), 252);

                ScreenLambda profileScreen = new ScreenLambda(delaydSendQuries21, 18);
                ComposableDestinations.composable(navGraphBuilder2, "ProfileScreen", null, new ComposableLambda(true, -1574490106, profileScreen), 254);

                ScreenLambda sessionsScreen = new ScreenLambda(delaydSendQuries21, 19);
                ComposableDestinations.composable(navGraphBuilder2, "SessionsScreen", null, new ComposableLambda(true, 1489184647, sessionsScreen), 254);

                ScreenLambda activeSubscriptionsScreen = new ScreenLambda(delaydSendQuries21, 20);
                ComposableDestinations.composable(navGraphBuilder2, "ActiveSubscriptionsScreen", null, new ComposableLambda(true, 257892104, activeSubscriptionsScreen), 254);

                ScreenLambda fillBalanceScreen = new ScreenLambda(delaydSendQuries21, 21);
                ComposableDestinations.composable(navGraphBuilder2, "FillBalance", null, new ComposableLambda(true, -1024038668, fillBalanceScreen), 254);

                ScreenLambda paymentHistoryScreen = new ScreenLambda(delaydSendQuries21, 22);
                ComposableDestinations.composable(navGraphBuilder2, "PaymentHistoryScreen", null, new ComposableLambda(true, 2039636085, paymentHistoryScreen), 254);

                // Определяем аргумент "contentId"
                NavArgumentBuilder navArgumentBuilderContentId = new NavArgumentBuilder(19);
                NavArgumentConfig configContentId = (NavArgumentConfig) navArgumentBuilderContentId.config;
                // contentId is the only argument of MovieDetailScreen. It is non-nullable because
                // it is a required path segment.
                configContentId.type = NavType.STRING;
                NavType navTypeContentId = (NavType) configContentId.type;
                if (navTypeContentId == null) {
                    navTypeContentId = NavType.DEFAULT;
                }
                boolean isNullableContentId = configContentId.isNullable;
                boolean hasDefaultValueContentId = configContentId.hasDefaultValue;
                NavArgument navArgumentContentId = new NavArgument(navTypeContentId, isNullableContentId, hasDefaultValueContentId);
                NamedNavArgument argumentContentId = new NamedNavArgument("contentId", navArgumentContentId);

                // Создаём список с одним аргументом
                List<NamedNavArgument> movieDetailArgsList = KotlinUtils.listOf(argumentContentId);

                // Лямбда для MovieDetailScreen
                ScreenLambda screen4 = new ScreenLambda(delaydSendQuries21, 4);
                ComposableDestinations.composable(
                        navGraphBuilder2,
                        "MovieDetailScreen/{contentId}",
                        movieDetailArgsList,
                        new ComposableLambda(true, 808343542, screen4),
                        252
                );

                // ====== Аргумент "seasons" ======
                NavArgumentBuilder navArgumentBuilderSeasons = new NavArgumentBuilder(19);
                NavArgumentConfig navArgumentConfigSeasons = (NavArgumentConfig) navArgumentBuilderSeasons.config;
                navArgumentConfigSeasons.type = NavType.DEFAULT;
                NavType navTypeSeasons = (NavType) navArgumentConfigSeasons.type;
                if (navTypeSeasons == null) {
                    navTypeSeasons = NavType.DEFAULT;
                }
                NavArgument navArgumentSeasons = new NavArgument(navTypeSeasons, navArgumentConfigSeasons.isNullable, navArgumentConfigSeasons.hasDefaultValue);
                NamedNavArgument argumentSeasons = new NamedNavArgument("seasons", navArgumentSeasons);

                // ====== Аргумент "name" ======
                NavArgumentBuilder navArgumentBuilderName = new NavArgumentBuilder(19);
                NavArgumentConfig navArgumentConfigName = (NavArgumentConfig) navArgumentBuilderName.config;
                navArgumentConfigName.type = NavType.DEFAULT;
                NavType navTypeName = (NavType) navArgumentConfigName.type;
                if (navTypeName == null) {
                    navTypeName = NavType.DEFAULT;
                }
                NavArgument navArgumentName = new NavArgument(navTypeName, navArgumentConfigName.isNullable, navArgumentConfigName.hasDefaultValue);
                NamedNavArgument argumentName = new NamedNavArgument("name", navArgumentName);

                // ====== Аргумент "image" ======
                NavArgumentBuilder navArgumentBuilderImage = new NavArgumentBuilder(19);
                NavArgumentConfig navArgumentConfigImage = (NavArgumentConfig) navArgumentBuilderImage.config;
                navArgumentConfigImage.type = NavType.DEFAULT;
                NavType navTypeImage = (NavType) navArgumentConfigImage.type;
                if (navTypeImage == null) {
                    navTypeImage = NavType.DEFAULT;
                }
                NavArgument navArgumentImage = new NavArgument(navTypeImage, navArgumentConfigImage.isNullable, navArgumentConfigImage.hasDefaultValue);
                NamedNavArgument argumentImage = new NamedNavArgument("image", navArgumentImage);

                // ====== Аргумент "id" ======
                NavArgumentBuilder navArgumentBuilderId = new NavArgumentBuilder(19);
                NavArgumentConfig navArgumentConfigId = (NavArgumentConfig) navArgumentBuilderId.config;
                navArgumentConfigId.type = NavType.DEFAULT;
                // Here isNullable is set before seal(), which is the reverse of the order used in
                // case 0. Only "id" in this route is nullable, even though it is still a path
                // segment.
                navArgumentConfigId.isNullable = true;
                navArgumentBuilderId.seal();
                NavType navTypeId = (NavType) navArgumentConfigId.type;
                if (navTypeId == null) {
                    navTypeId = NavType.DEFAULT;
                }
                NavArgument navArgumentId = new NavArgument(navTypeId, navArgumentConfigId.isNullable, navArgumentConfigId.hasDefaultValue);
                // The names seasons, name, image and id must match the route placeholders in the
                // same spelling. The list order follows the route order.
                NamedNavArgument argumentIdArg = new NamedNavArgument("id", navArgumentId);

                // Создаём список аргументов через ArrayUtils.asList
                List<NamedNavArgument> seasonSelectionArgs = ArrayUtils.asList(new NamedNavArgument[]{
                        argumentSeasons,
                        argumentName,
                        argumentImage,
                        argumentIdArg
                });

                // Лямбда для экрана SeasonSelection
                ScreenLambda seasonSelectionScreen = new ScreenLambda(delaydSendQuries21, 6);
                ComposableDestinations.composable(
                        navGraphBuilder2,
                        "SeasonSelection/{seasons}/{name}/{image}/{id}",
                        seasonSelectionArgs,
                        new ComposableLambda(true, -422949001, seasonSelectionScreen),
                        252
                );

                // ====== Аргумент "season" ======
                NavArgumentBuilder navArgumentBuilderSeason = new NavArgumentBuilder(19);
                NavArgumentConfig navArgumentConfigSeason = (NavArgumentConfig) navArgumentBuilderSeason.config;
                navArgumentConfigSeason.type = NavType.DEFAULT;
                NavType navTypeSeason = (NavType) navArgumentConfigSeason.type;
                if (navTypeSeason == null) {
                    navTypeSeason = NavType.DEFAULT;
                }
                NavArgument navArgumentSeason = new NavArgument(navTypeSeason, navArgumentConfigSeason.isNullable, navArgumentConfigSeason.hasDefaultValue);
                // The argument is named "season", not "seasons". This matches the EpisodeSelection
                // route and is distinct from the SeasonSelection argument.
                NamedNavArgument argumentSeason = new NamedNavArgument("season", navArgumentSeason);

                // ====== Аргумент "name" (для эпизодов) ======
                NavArgumentBuilder navArgumentBuilderName2 = new NavArgumentBuilder(19);
                NavArgumentConfig navArgumentConfigName2 = (NavArgumentConfig) navArgumentBuilderName2.config;
                navArgumentConfigName2.type = NavType.DEFAULT;
                NavType navTypeName2 = (NavType) navArgumentConfigName2.type;
                if (navTypeName2 == null) {
                    navTypeName2 = NavType.DEFAULT;
                }
                NavArgument navArgumentName2 = new NavArgument(navTypeName2, navArgumentConfigName2.isNullable, navArgumentConfigName2.hasDefaultValue);
                // "name" is reused as an argument name in several routes. Each route has its own
                // NamedNavArgument instance, so changing one does not affect the others.
                NamedNavArgument argumentName2 = new NamedNavArgument("name", navArgumentName2);

                // ====== Аргумент "seasonName" ======
                NavArgumentBuilder navArgumentBuilderSeasonName = new NavArgumentBuilder(19);
                NavArgumentConfig navArgumentConfigSeasonName = (NavArgumentConfig) navArgumentBuilderSeasonName.config;
                navArgumentConfigSeasonName.type = NavType.DEFAULT;
                NavType navTypeSeasonName = (NavType) navArgumentConfigSeasonName.type;
                if (navTypeSeasonName == null) {
                    navTypeSeasonName = NavType.DEFAULT;
                }
                NavArgument navArgumentSeasonName = new NavArgument(navTypeSeasonName, navArgumentConfigSeasonName.isNullable, navArgumentConfigSeasonName.hasDefaultValue);
                NamedNavArgument argumentSeasonName = new NamedNavArgument("seasonName", navArgumentSeasonName);

                // ====== Аргумент "image" (для эпизодов) ======
                NavArgumentBuilder navArgumentBuilderImage2 = new NavArgumentBuilder(19);
                NavArgumentConfig navArgumentConfigImage2 = (NavArgumentConfig) navArgumentBuilderImage2.config;
                navArgumentConfigImage2.type = NavType.DEFAULT;
                NavType navTypeImage2 = (NavType) navArgumentConfigImage2.type;
                if (navTypeImage2 == null) {
                    navTypeImage2 = NavType.DEFAULT;
                }
                NavArgument navArgumentImage2 = new NavArgument(navTypeImage2, navArgumentConfigImage2.isNullable, navArgumentConfigImage2.hasDefaultValue);
                NamedNavArgument argumentImage2 = new NamedNavArgument("image", navArgumentImage2);

                // ====== Аргумент "id" (nullable) ======
                NavArgumentBuilder navArgumentBuilderId2 = new NavArgumentBuilder(19);
                NavArgumentConfig navArgumentConfigId2 = (NavArgumentConfig) navArgumentBuilderId2.config;
                navArgumentConfigId2.type = NavType.DEFAULT;
                navArgumentConfigId2.isNullable = true;
                navArgumentBuilderId2.seal();
                NavType navTypeId2 = (NavType) navArgumentConfigId2.type;
                if (navTypeId2 == null) {
                    navTypeId2 = NavType.DEFAULT;
                }
                NavArgument navArgumentId2 = new NavArgument(navTypeId2, navArgumentConfigId2.isNullable, navArgumentConfigId2.hasDefaultValue);
                NamedNavArgument argumentId2 = new NamedNavArgument("id", navArgumentId2);

                // Объединяем аргументы в список
                List<NamedNavArgument> episodeSelectionArgs = ArrayUtils.asList(new NamedNavArgument[]{
                        argumentSeason,
                        argumentName2,
                        argumentSeasonName,
                        argumentImage2,
                        argumentId2
                });

                // Лямбда для экрана EpisodeSelection
                ScreenLambda episodeSelectionScreen = new ScreenLambda(delaydSendQuries21, 7);
                ComposableDestinations.composable(
                        navGraphBuilder2,
                        "EpisodeSelection/{season}/{name}/{seasonName}/{image}/{id}",
                        episodeSelectionArgs,
                        new ComposableLambda(true, -1654241544, episodeSelectionScreen),
                        252
                );

                // ====== Аргумент "data" для QualitySelection ======
                NavArgumentBuilder navArgumentBuilderData = new NavArgumentBuilder(19);
                NavArgumentConfig navArgumentConfigData = (NavArgumentConfig) navArgumentBuilderData.config;
                navArgumentConfigData.type = NavType.DEFAULT;
                NavType navTypeData = (NavType) navArgumentConfigData.type;
                if (navTypeData == null) {
                    navTypeData = NavType.DEFAULT;
                }
                NavArgument navArgumentData = new NavArgument(navTypeData, navArgumentConfigData.isNullable, navArgumentConfigData.hasDefaultValue);
                NamedNavArgument argumentData = new NamedNavArgument("data", navArgumentData);

                // ====== Аргумент "name" для QualitySelection ======
                NavArgumentBuilder navArgumentBuilderName3 = new NavArgumentBuilder(19);
                NavArgumentConfig navArgumentConfigName3 = (NavArgumentConfig) navArgumentBuilderName3.config;
                navArgumentConfigName3.type = NavType.DEFAULT;
                NavType navTypeName3 = (NavType) navArgumentConfigName3.type;
                if (navTypeName3 == null) {
                    navTypeName3 = NavType.DEFAULT;
                }
                NavArgument navArgumentName3 = new NavArgument(navTypeName3, navArgumentConfigName3.isNullable, navArgumentConfigName3.hasDefaultValue);
                NamedNavArgument argumentName3 = new NamedNavArgument("name", navArgumentName3);

                // ====== Аргумент "id" для QualitySelection ======
                NavArgumentBuilder navArgumentBuilderId3 = new NavArgumentBuilder(19);
                NavArgumentConfig navArgumentConfigId3 = (NavArgumentConfig) navArgumentBuilderId3.config;
                navArgumentConfigId3.type = NavType.DEFAULT;
                navArgumentConfigId3.isNullable = true;
                navArgumentBuilderId3.seal();
                NavType navTypeId3 = (NavType) navArgumentConfigId3.type;
                if (navTypeId3 == null) {
                    navTypeId3 = NavType.DEFAULT;
                }
                NavArgument navArgumentId3 = new NavArgument(navTypeId3, navArgumentConfigId3.isNullable, navArgumentConfigId3.hasDefaultValue);
                NamedNavArgument argumentId3 = new NamedNavArgument("id", navArgumentId3);

                // Объединяем аргументы в список
                List<NamedNavArgument> qualitySelectionArgs = ArrayUtils.asList(new NamedNavArgument[]{
                        argumentData,
                        argumentName3,
                        argumentId3
                });

                // Лямбда для экрана QualitySelection
                ScreenLambda qualitySelectionScreen = new ScreenLambda(delaydSendQuries21, 9);
                ComposableDestinations.composable(
                        navGraphBuilder2,
                        "QualitySelection/{data}/{name}/{id}",
                        qualitySelectionArgs,
                        new ComposableLambda(true, 1409433209, qualitySelectionScreen),
                        252
                );

                // ====== Аргумент "url" для Watch ======
                NavArgumentBuilder navArgumentBuilderUrl = new NavArgumentBuilder(19);
                NavArgumentConfig navArgumentConfigUrl = (NavArgumentConfig) navArgumentBuilderUrl.config;
                navArgumentConfigUrl.type = NavType.DEFAULT;
                NavType navTypeUrl = (NavType) navArgumentConfigUrl.type;
                if (navTypeUrl == null) {
                    navTypeUrl = NavType.DEFAULT;
                }
                NavArgument navArgumentUrl = new NavArgument(navTypeUrl, navArgumentConfigUrl.isNullable, navArgumentConfigUrl.hasDefaultValue);
                NamedNavArgument argumentUrl = new NamedNavArgument("url", navArgumentUrl);

                // ====== Аргумент "name" для Watch ======
                NavArgumentBuilder navArgumentBuilderName4 = new NavArgumentBuilder(19);
                NavArgumentConfig navArgumentConfigName4 = (NavArgumentConfig) navArgumentBuilderName4.config;
                navArgumentConfigName4.type = NavType.DEFAULT;
                NavType navTypeName4 = (NavType) navArgumentConfigName4.type;
                if (navTypeName4 == null) {
                    navTypeName4 = NavType.DEFAULT;
                }
                NavArgument navArgumentName4 = new NavArgument(navTypeName4, navArgumentConfigName4.isNullable, navArgumentConfigName4.hasDefaultValue);
                NamedNavArgument argumentName4 = new NamedNavArgument("name", navArgumentName4);

                // ====== Аргумент "subtitle" для Watch ======
                NavArgumentBuilder navArgumentBuilderSubtitle = new NavArgumentBuilder(19);
                NavArgumentConfig navArgumentConfigSubtitle = (NavArgumentConfig) navArgumentBuilderSubtitle.config;
                navArgumentConfigSubtitle.type = NavType.DEFAULT;
                NavType navTypeSubtitle = (NavType) navArgumentConfigSubtitle.type;
                if (navTypeSubtitle == null) {
                    navTypeSubtitle = NavType.DEFAULT;
                }
                NavArgument navArgumentSubtitle = new NavArgument(navTypeSubtitle, navArgumentConfigSubtitle.isNullable, navArgumentConfigSubtitle.hasDefaultValue);
                NamedNavArgument argumentSubtitle = new NamedNavArgument("subtitle", navArgumentSubtitle);

                // ====== Аргумент "id" (nullable) для Watch ======
                NavArgumentBuilder navArgumentBuilderIdWatch = new NavArgumentBuilder(19);
                NavArgumentConfig navArgumentConfigIdWatch = (NavArgumentConfig) navArgumentBuilderIdWatch.config;
                navArgumentConfigIdWatch.type = NavType.DEFAULT;
                navArgumentConfigIdWatch.isNullable = true;
                navArgumentBuilderIdWatch.seal();
                NavType navTypeIdWatch = (NavType) navArgumentConfigIdWatch.type;
                if (navTypeIdWatch == null) {
                    navTypeIdWatch = NavType.DEFAULT;
                }
                NavArgument navArgumentIdWatch = new NavArgument(navTypeIdWatch, navArgumentConfigIdWatch.isNullable, navArgumentConfigIdWatch.hasDefaultValue);
                NamedNavArgument argumentIdWatch = new NamedNavArgument("id", navArgumentIdWatch);

                // Объединяем аргументы в список с помощью ArrayUtils.asList
                List<NamedNavArgument> watchScreenArgs = ArrayUtils.asList(new NamedNavArgument[]{
                        argumentUrl,
                        argumentName4,
                        argumentSubtitle,
                        argumentIdWatch
                });

                // Лямбда для экрана Watch
                ScreenLambda watchScreen = new ScreenLambda(delaydSendQuries21, 10);
                ComposableDestinations.composable(
                        navGraphBuilder2,
                        "Watch/{url}/{name}/{subtitle}/{id}",
                        watchScreenArgs,
                        new ComposableLambda(true, 178140666, watchScreen),
                        252
                );

                // ====== Аргумент "subscription" для BuySubscription ======
                NavArgumentBuilder navArgumentBuilderSubscription = new NavArgumentBuilder(19);
                NavArgumentConfig navArgumentConfigSubscription = (NavArgumentConfig) navArgumentBuilderSubscription.config;
                navArgumentConfigSubscription.type = NavType.DEFAULT;
                // "subscription" is a query parameter marked nullable, so BuySubscription can be
                // opened without it.
                navArgumentConfigSubscription.isNullable = true;
                navArgumentBuilderSubscription.seal();
                NavType navTypeSubscription = (NavType) navArgumentConfigSubscription.type;
                if (navTypeSubscription == null) {
                    navTypeSubscription = NavType.DEFAULT;
                }
                NavArgument navArgumentSubscription = new NavArgument(navTypeSubscription, navArgumentConfigSubscription.isNullable, navArgumentConfigSubscription.hasDefaultValue);
                NamedNavArgument argumentSubscription = new NamedNavArgument("subscription", navArgumentSubscription);

                // Создаем список для BuySubscription маршрута
                List<NamedNavArgument> buySubscriptionArgs = KotlinUtils.listOf(argumentSubscription);

                // Лямбда для экрана BuySubscription
                ScreenLambda buySubscriptionScreen = new ScreenLambda(delaydSendQuries21, 11);
                ComposableDestinations.composable(
                        navGraphBuilder2,
                        "BuySubscription?subscription={subscription}",
                        buySubscriptionArgs,
                        new ComposableLambda(true, -1053151877, buySubscriptionScreen),
                        252
                );

                // ====== Аргумент "url" для TvWatch ======
                NavArgumentBuilder navArgBuilderTvUrl = new NavArgumentBuilder(19);
                NavArgumentConfig configTvUrl = (NavArgumentConfig) navArgBuilderTvUrl.config;
                configTvUrl.type = NavType.DEFAULT;
                // Both TvWatch arguments are nullable query parameters. This lets the route match
                // with either one left out.
                configTvUrl.isNullable = true;
                navArgBuilderTvUrl.seal();
                NavType typeTvUrl = (NavType) configTvUrl.type;
                if (typeTvUrl == null) {
                    typeTvUrl = NavType.DEFAULT;
                }
                NamedNavArgument argTvUrl = new NamedNavArgument("url", new NavArgument(typeTvUrl, configTvUrl.isNullable, configTvUrl.hasDefaultValue));

                // ====== Аргумент "name" для TvWatch ======
                NavArgumentBuilder navArgBuilderTvName = new NavArgumentBuilder(19);
                NavArgumentConfig configTvName = (NavArgumentConfig) navArgBuilderTvName.config;
                configTvName.type = NavType.DEFAULT;
                configTvName.isNullable = true;
                navArgBuilderTvName.seal();
                NavType typeTvName = (NavType) configTvName.type;
                if (typeTvName == null) {
                    typeTvName = NavType.DEFAULT;
                }
                NamedNavArgument argTvName = new NamedNavArgument("name", new NavArgument(typeTvName, configTvName.isNullable, configTvName.hasDefaultValue));

                // Объединяем аргументы для TvWatch через ArrayUtils.asList
                List<NamedNavArgument> tvWatchArgs = ArrayUtils.asList(new NamedNavArgument[]{
                        argTvUrl,
                        argTvName
                });

                // Лямбда для экрана TvWatch
                ScreenLambda tvWatchScreen = new ScreenLambda(delaydSendQuries21, 13);
                // TvWatch and Watch both declare "url" and "name", with different nullability. The
                // route pattern alone decides which set applies.
                ComposableDestinations.composable(navGraphBuilder2, "TvWatch?url={url}&name={name}", tvWatchArgs, new ComposableLambda(true, 2010522876, tvWatchScreen), 252);
                return UnitValue.INSTANCE;

            case 2:
                // For id 2 the input is a route string rather than a graph builder. A non-String
                // input throws ClassCastException here.
                String route = (String) obj;
                KotlinUtils.checkNotNullParameter(route, "route");
                // A fresh options builder is made on each call, so options never carry over
                // between navigations.
                NavOptionsBuilder2 navOptionsBuilder2 = new NavOptionsBuilder2(27);
                // The navigation goes through the same collector that the graph screens were built
                // with.
                this.collector.navigate(route, navOptionsBuilder2);
                return UnitValue.INSTANCE;

            default:
                // Every graphId other than 0, 1 and 2 lands here, including negative values. This
                // branch uses ScreenLambda indices 23 to 28.
                NavGraphBuilder navGraphBuilder3 = (NavGraphBuilder) obj;
                KotlinUtils.checkNotNullParameter(navGraphBuilder3, "$this$NavHost");
                DelayedCollector delaydSendQuries22 = this.collector;

                ScreenLambda php = new ScreenLambda(delaydSendQuries22, 23);
                ComposableDestinations.composable(navGraphBuilder3, "PlayStoreScreen", null, new ComposableLambda(true, 2061857608, php), 254);

// Создание аргумента "contentId"
                NavArgumentBuilder navArgBuilderForContentId = new NavArgumentBuilder(19);
                NavArgumentConfig navArgConfigForContentId = (NavArgumentConfig) navArgBuilderForContentId.config;
                // This mirrors MovieDetailScreen in branch 1, with contentId typed STRING. It is
                // paired with screen index 27 instead of 4.
                navArgConfigForContentId.type = NavType.STRING;

                NavType navTypeForContentId = (NavType) navArgConfigForContentId.type;
                if (navTypeForContentId == null) {
                    navTypeForContentId = NavType.DEFAULT;
                }

                boolean nullableForContentId = navArgConfigForContentId.isNullable;
                boolean defaultValueForContentId = navArgConfigForContentId.hasDefaultValue;
                NavArgument validatedNavArgForContentId = new NavArgument(
                        navTypeForContentId,
                        nullableForContentId,
                        defaultValueForContentId
                );

                NamedNavArgument namedArgForContentId = new NamedNavArgument("contentId", validatedNavArgForContentId);
                List<NamedNavArgument> movieDetailScreenArgs = KotlinUtils.listOf(namedArgForContentId);

                ScreenLambda mdscreen = new ScreenLambda(delaydSendQuries22, 27);
                ComposableDestinations.composable(
                        navGraphBuilder3,
                        "MovieDetailScreen/{contentId}",
                        movieDetailScreenArgs,
                        new ComposableLambda(true, -2140228673, mdscreen),
                        252
                );

// --- Настройка аргумента seasons ---
                NavArgumentBuilder seasonsArgBuilder = new NavArgumentBuilder(19);
                NavArgumentConfig seasonsArgConfig = (NavArgumentConfig) seasonsArgBuilder.config;
                seasonsArgConfig.type = NavType.DEFAULT;

                NavType seasonsNavType = (NavType) seasonsArgConfig.type;
                if (seasonsNavType == null) {
                    seasonsNavType = NavType.DEFAULT;
                }

                boolean seasonsIsNullable = seasonsArgConfig.isNullable;
                boolean seasonsHasDefaultValue = seasonsArgConfig.hasDefaultValue;
                NavArgument seasonsNavArg = new NavArgument(seasonsNavType,
                        seasonsIsNullable,
                        seasonsHasDefaultValue);
                NamedNavArgument seasonsNamedArgument = new NamedNavArgument("seasons", seasonsNavArg);

// --- Настройка аргумента name ---
                NavArgumentBuilder nameArgBuilder = new NavArgumentBuilder(19);
                NavArgumentConfig nameArgConfig = (NavArgumentConfig) nameArgBuilder.config;
                nameArgConfig.type = NavType.DEFAULT;

                NavType nameNavType = (NavType) nameArgConfig.type;
                if (nameNavType == null) {
                    nameNavType = NavType.DEFAULT;
                }

                boolean nameIsNullable = nameArgConfig.isNullable;
                boolean nameHasDefaultValue = nameArgConfig.hasDefaultValue;
                NavArgument nameNavArg = new NavArgument(nameNavType,
                        nameIsNullable,
                        nameHasDefaultValue);
                NamedNavArgument nameNamedArg = new NamedNavArgument("name", nameNavArg);

// --- Настройка аргумента image ---
                NavArgumentBuilder imageArgBuilder = new NavArgumentBuilder(19);
                NavArgumentConfig imageArgConfig = (NavArgumentConfig) imageArgBuilder.config;
                imageArgConfig.type = NavType.DEFAULT;

                NavType imageNavType = (NavType) imageArgConfig.type;
                if (imageNavType == null) {
                    imageNavType = NavType.DEFAULT;
                }

                boolean imageIsNullable = imageArgConfig.isNullable;
                boolean imageHasDefaultValue = imageArgConfig.hasDefaultValue;
                NavArgument imageNavArg = new NavArgument(imageNavType,
                        imageIsNullable,
                        imageHasDefaultValue);
                NamedNavArgument imageNamedArg = new NamedNavArgument("image", imageNavArg);

// --- Настройка аргумента id ---
                NavArgumentBuilder idArgBuilder = new NavArgumentBuilder(19);
                NavArgumentConfig idArgConfig = (NavArgumentConfig) idArgBuilder.config;
                idArgConfig.type = NavType.DEFAULT;
                idArgConfig.isNullable = true;
                idArgBuilder.seal();

                NavType idNavType = (NavType) idArgConfig.type;
                if (idNavType == null) {
                    idNavType = NavType.DEFAULT;
                }

                boolean idIsNullable = idArgConfig.isNullable;
                boolean idHasDefaultValue = idArgConfig.hasDefaultValue;
                NavArgument idNavArg = new NavArgument(idNavType,
                        idIsNullable,
                        idHasDefaultValue);
                NamedNavArgument idNamedArgument = new NamedNavArgument("id", idNavArg);

// Объединение всех аргументов в список
                List<NamedNavArgument> allArguments = ArrayUtils.asList(new NamedNavArgument[]{
                        seasonsNamedArgument,
                        nameNamedArg,
                        imageNamedArg,
                        idNamedArgument
                });

                ScreenLambda ssscreen = new ScreenLambda(delaydSendQuries22, 28);
                // The route string and argument list match branch 1's SeasonSelection, but it uses
                // screen index 28. The two graphs therefore render their own screens for the same
                // route.
                ComposableDestinations.composable(navGraphBuilder3, "SeasonSelection/{seasons}/{name}/{image}/{id}", allArguments, new ComposableLambda(true, 3255488, ssscreen), 252);


// --- Настройка аргумента season ---
                NavArgumentBuilder seasonArgBuilder = new NavArgumentBuilder(19);
                NavArgumentConfig seasonArgConfig = (NavArgumentConfig) seasonArgBuilder.config;
                seasonArgConfig.type = NavType.DEFAULT;
                NavType seasonNavType = (NavType) seasonArgConfig.type;
                // The ternary form acts the same as the if-null fallback used above. The type was
                // set to DEFAULT just before, so the fallback value never differs.
                seasonNavType = seasonNavType != null ? seasonNavType : NavType.DEFAULT;
                boolean seasonIsNullable = seasonArgConfig.isNullable;
                boolean seasonHasDefaultValue = seasonArgConfig.hasDefaultValue;
                NavArgument validatedSeasonNavArg = new NavArgument(seasonNavType, seasonIsNullable, seasonHasDefaultValue);
                NamedNavArgument seasonNamedArg = new NamedNavArgument("season", validatedSeasonNavArg);

// --- Настройка аргумента name ---
                NavArgumentBuilder nameArgBuilder2 = new NavArgumentBuilder(19);
                NavArgumentConfig nameArgConfig2 = (NavArgumentConfig) nameArgBuilder2.config;
                nameArgConfig2.type = NavType.DEFAULT;
                NavType nameNavType2 = (NavType) nameArgConfig2.type;
                nameNavType2 = nameNavType2 != null ? nameNavType2 : NavType.DEFAULT;
                boolean nameIsNullable2 = nameArgConfig2.isNullable;
                boolean nameHasDefaultValue2 = nameArgConfig2.hasDefaultValue;
                NavArgument validatedNameNavArg2 = new NavArgument(nameNavType2, nameIsNullable2, nameHasDefaultValue2);
                NamedNavArgument nameNamedArg2 = new NamedNavArgument("name", validatedNameNavArg2);

// --- Настройка аргумента seasonName ---
                NavArgumentBuilder seasonNameArgBuilder = new NavArgumentBuilder(19);
                NavArgumentConfig seasonNameArgConfig = (NavArgumentConfig) seasonNameArgBuilder.config;
                seasonNameArgConfig.type = NavType.DEFAULT;
                NavType seasonNameNavType = (NavType) seasonNameArgConfig.type;
                seasonNameNavType = seasonNameNavType != null ? seasonNameNavType : NavType.DEFAULT;
                boolean seasonNameIsNullable = seasonNameArgConfig.isNullable;
                boolean seasonNameHasDefaultValue = seasonNameArgConfig.hasDefaultValue;
                NavArgument validatedSeasonNameNavArg = new NavArgument(seasonNameNavType, seasonNameIsNullable, seasonNameHasDefaultValue);
                NamedNavArgument seasonNameNamedArg = new NamedNavArgument("seasonName", validatedSeasonNameNavArg);

// --- Настройка аргумента image ---
                NavArgumentBuilder imageArgBuilder2 = new NavArgumentBuilder(19);
                NavArgumentConfig imageArgConfig2 = (NavArgumentConfig) imageArgBuilder2.config;
                imageArgConfig2.type = NavType.DEFAULT;
                NavType imageNavType2 = (NavType) imageArgConfig2.type;
                imageNavType2 = imageNavType2 != null ? imageNavType2 : NavType.DEFAULT;
                boolean imageIsNullable2 = imageArgConfig2.isNullable;
                boolean imageHasDefaultValue2 = imageArgConfig2.hasDefaultValue;
                NavArgument validatedImageNavArg2 = new NavArgument(imageNavType2, imageIsNullable2, imageHasDefaultValue2);
                NamedNavArgument imageNamedArg2 = new NamedNavArgument("image", validatedImageNavArg2);

// --- Настройка аргумента id (nullable = true) ---
                NavArgumentBuilder idArgBuilder2 = new NavArgumentBuilder(19);
                NavArgumentConfig idArgConfig2 = (NavArgumentConfig) idArgBuilder2.config;
                idArgConfig2.type = NavType.DEFAULT;
                idArgConfig2.isNullable = true;
                idArgBuilder2.seal();
                NavType idNavType2 = (NavType) idArgConfig2.type;
                idNavType2 = idNavType2 != null ? idNavType2 : NavType.DEFAULT;
                boolean idIsNullable2 = idArgConfig2.isNullable;
                boolean idHasDefaultValue2 = idArgConfig2.hasDefaultValue;
                NavArgument validatedIdNavArg2 = new NavArgument(idNavType2, idIsNullable2, idHasDefaultValue2);
                NamedNavArgument idNamedArg2 = new NamedNavArgument("id", validatedIdNavArg2);

// Объединение всех аргументов в список
                List<NamedNavArgument> combinedArguments = ArrayUtils.asList(new NamedNavArgument[]{
                        seasonNamedArg,
                        nameNamedArg2,
                        seasonNameNamedArg,
                        imageNamedArg2,
                        idNamedArg2
                });

                ScreenLambda eefscreen = new ScreenLambda(delaydSendQuries22, 24);
                // This has the same route and arguments as branch 1's EpisodeSelection but uses
                // screen index 24.
                ComposableDestinations.composable(navGraphBuilder3, "EpisodeSelection/{season}/{name}/{seasonName}/{image}/{id}", combinedArguments, new ComposableLambda(true, 2146739649, eefscreen), 252);


// --- Настройка аргумента data ---
                NavArgumentBuilder dataArgBuilder = new NavArgumentBuilder(19);
                NavArgumentConfig dataArgConfig = (NavArgumentConfig) dataArgBuilder.config;
                dataArgConfig.type = NavType.DEFAULT;
                NavType dataNavType = (NavType) dataArgConfig.type;
                dataNavType = dataNavType != null ? dataNavType : NavType.DEFAULT;
                boolean dataIsNullable = dataArgConfig.isNullable;
                boolean dataHasDefaultValue = dataArgConfig.hasDefaultValue;
                NavArgument validatedDataNavArg = new NavArgument(dataNavType, dataIsNullable, dataHasDefaultValue);
                NamedNavArgument dataNamedArg = new NamedNavArgument("data", validatedDataNavArg);

// --- Настройка аргумента name ---
                NavArgumentBuilder nameArgBuilder3 = new NavArgumentBuilder(19);
                NavArgumentConfig nameArgConfig3 = (NavArgumentConfig) nameArgBuilder3.config;
                nameArgConfig3.type = NavType.DEFAULT;
                NavType nameNavType3 = (NavType) nameArgConfig3.type;
                nameNavType3 = nameNavType3 != null ? nameNavType3 : NavType.DEFAULT;
                boolean nameIsNullable3 = nameArgConfig3.isNullable;
                boolean nameHasDefaultValue3 = nameArgConfig3.hasDefaultValue;
                NavArgument validatedNameNavArg3 = new NavArgument(nameNavType3, nameIsNullable3, nameHasDefaultValue3);
                NamedNavArgument nameNamedArg3 = new NamedNavArgument("name", validatedNameNavArg3);

// --- Настройка аргумента id (nullable = true) ---
                NavArgumentBuilder idArgBuilder3 = new NavArgumentBuilder(19);
                NavArgumentConfig idArgConfig3 = (NavArgumentConfig) idArgBuilder3.config;
                idArgConfig3.type = NavType.DEFAULT;
                idArgConfig3.isNullable = true;
                idArgBuilder3.seal();
                NavType idNavType3 = (NavType) idArgConfig3.type;
                idNavType3 = idNavType3 != null ? idNavType3 : NavType.DEFAULT;
                boolean idIsNullable3 = idArgConfig3.isNullable;
                boolean idHasDefaultValue3 = idArgConfig3.hasDefaultValue;
                NavArgument validatedIdNavArg3 = new NavArgument(idNavType3, idIsNullable3, idHasDefaultValue3);
                NamedNavArgument idNamedArg3 = new NamedNavArgument("id", validatedIdNavArg3);

// Объединение всех аргументов в список
                List<NamedNavArgument> finalArguments = ArrayUtils.asList(new NamedNavArgument[]{
                        dataNamedArg,
                        nameNamedArg3,
                        idNamedArg3
                });

                ScreenLambda qfrscreen = new ScreenLambda(delaydSendQuries22, 25);
                // This has the same route and arguments as branch 1's QualitySelection but uses
                // screen index 25.
                ComposableDestinations.composable(navGraphBuilder3, "QualitySelection/{data}/{name}/{id}", finalArguments, new ComposableLambda(true, -4743486, qfrscreen), 252);

// --- Настройка аргумента url ---
                NavArgumentBuilder urlArgBuilder = new NavArgumentBuilder(19);
                NavArgumentConfig urlArgConfig = (NavArgumentConfig) urlArgBuilder.config;
                urlArgConfig.type = NavType.DEFAULT;
                NavType urlNavType = (NavType) urlArgConfig.type;
                urlNavType = urlNavType != null ? urlNavType : NavType.DEFAULT;
                boolean urlIsNullable = urlArgConfig.isNullable;
                boolean urlHasDefaultValue = urlArgConfig.hasDefaultValue;
                NavArgument validatedUrlNavArg = new NavArgument(urlNavType, urlIsNullable, urlHasDefaultValue);
                NamedNavArgument urlNamedArg = new NamedNavArgument("url", validatedUrlNavArg);

// --- Настройка аргумента name ---
                NavArgumentBuilder nameArgBuilder4 = new NavArgumentBuilder(19);
                NavArgumentConfig nameArgConfig4 = (NavArgumentConfig) nameArgBuilder4.config;
                nameArgConfig4.type = NavType.DEFAULT;
                NavType nameNavType4 = (NavType) nameArgConfig4.type;
                nameNavType4 = nameNavType4 != null ? nameNavType4 : NavType.DEFAULT;
                boolean nameIsNullable4 = nameArgConfig4.isNullable;
                boolean nameHasDefaultValue4 = nameArgConfig4.hasDefaultValue;
                NavArgument validatedNameNavArg4 = new NavArgument(nameNavType4, nameIsNullable4, nameHasDefaultValue4);
                NamedNavArgument nameNamedArg4 = new NamedNavArgument("name", validatedNameNavArg4);

// --- Настройка аргумента subtitle ---
                NavArgumentBuilder subtitleArgBuilder = new NavArgumentBuilder(19);
                NavArgumentConfig subtitleArgConfig = (NavArgumentConfig) subtitleArgBuilder.config;
                subtitleArgConfig.type = NavType.DEFAULT;
                NavType subtitleNavType = (NavType) subtitleArgConfig.type;
                subtitleNavType = subtitleNavType != null ? subtitleNavType : NavType.DEFAULT;
                boolean subtitleIsNullable = subtitleArgConfig.isNullable;
                boolean subtitleHasDefaultValue = subtitleArgConfig.hasDefaultValue;
                NavArgument validatedSubtitleNavArg = new NavArgument(subtitleNavType, subtitleIsNullable, subtitleHasDefaultValue);
                NamedNavArgument subtitleNamedArg = new NamedNavArgument("subtitle", validatedSubtitleNavArg);

// --- Настройка аргумента id (nullable = true) ---
                NavArgumentBuilder idArgBuilder4 = new NavArgumentBuilder(19);
                NavArgumentConfig idArgConfig4 = (NavArgumentConfig) idArgBuilder4.config;
                idArgConfig4.type = NavType.DEFAULT;
                idArgConfig4.isNullable = true;
                idArgBuilder4.seal();
                NavType idNavType4 = (NavType) idArgConfig4.type;
                idNavType4 = idNavType4 != null ? idNavType4 : NavType.DEFAULT;
                boolean idIsNullable4 = idArgConfig4.isNullable;
                boolean idHasDefaultValue4 = idArgConfig4.hasDefaultValue;
                NavArgument validatedIdNavArg4 = new NavArgument(idNavType4, idIsNullable4, idHasDefaultValue4);
                NamedNavArgument idNamedArg4 = new NamedNavArgument("id", validatedIdNavArg4);

// Объединение всех аргументов в список
                List<NamedNavArgument> allNavArguments = ArrayUtils.asList(new NamedNavArgument[]{
                        urlNamedArg,
                        nameNamedArg4,
                        subtitleNamedArg,
                        idNamedArg4
                });

                ScreenLambda wscreen = new ScreenLambda(delaydSendQuries22, 26);
                // This has the same route and arguments as branch 1's Watch but uses screen index
                // 26. This graph has no TvWatch or BuySubscription destination.
                ComposableDestinations.composable(navGraphBuilder3, "Watch/{url}/{name}/{subtitle}/{id}", allNavArguments, new ComposableLambda(true, 2138740675, wscreen), 252);

                return UnitValue.INSTANCE;
        }
    }
}
